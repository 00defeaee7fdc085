// Stand-in for the Yandex MapKit SDK (not served here): an image for a placemark, from a resource.
package com.yandex.runtime.image

import android.content.Context

class ImageProvider private constructor(val context: Context, val resourceId: Int) {
    companion object {
        @JvmStatic fun fromResource(context: Context, resourceId: Int) = ImageProvider(context, resourceId)
    }
}
