/*
 * Converts any Drawable into a Bitmap of its intrinsic size. A BitmapDrawable's own bitmap is
 * returned as is when the sizes match and is rescaled otherwise; any other drawable is rendered
 * onto a new ARGB_8888 bitmap.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableUtils {
    fun toBitmap(drawable: Drawable): Bitmap {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight

        return if (drawable is BitmapDrawable) {
            if (drawable.bitmap == null) {
                throw IllegalArgumentException("bitmap is null")
            }
            // The same bitmap object is returned when its pixel size equals the intrinsic size;
            // otherwise a filtered, scaled bitmap is created.
            if (intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(
                    drawable.bitmap, intrinsicWidth,
                    intrinsicHeight, true
                )
            }
        } else {
            val bounds: Rect = drawable.bounds
            val l = bounds.left
            val t = bounds.top
            val r = bounds.right
            val b = bounds.bottom

            // A drawable that has no intrinsic size reports -1 here, and createBitmap throws for
            // non-positive sizes.
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth, intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            // draw paints into the current bounds, so the bounds are set to the full bitmap area
            // and the saved values are restored afterwards.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(Canvas(bitmap))

            // Restore the drawable's original bounds after rendering
            drawable.setBounds(l, t, r, b)
            bitmap
        }
    }
}
