/*
 * Reports load start and failure with a placeholder, and success with the drawable.
 */
package app.image2

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onStart(placeholder: Drawable)
    fun onSuccess(drawable: Drawable)
    fun onError(placeholder: Drawable)
}
