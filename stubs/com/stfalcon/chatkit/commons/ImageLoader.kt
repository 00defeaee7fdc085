/* Stand-in for the chat UI kit's ImageLoader (com.stfalcon.chatkit, not served): the app loads each avatar. */
package com.stfalcon.chatkit.commons

import android.widget.ImageView

fun interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String?, payload: Any?)
}
