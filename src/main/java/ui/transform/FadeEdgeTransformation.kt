/*
 * Redraws an image into a new ARGB bitmap whose lower part fades to transparent. The output takes
 * the requested pixel size when given, otherwise the source size. A vertical alpha gradient is
 * combined with the source pixels, so the colours come from the image and the opacity from the
 * gradient.
 */
package ui.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader

import image.transform.Transformation

import coil.size.Dimension
import coil.size.Size

class FadeEdgeTransformation : Transformation {
    override val key: String = FadeEdgeTransformation::class.java.name

    override fun transform(bitmap: Bitmap, size: Size): Bitmap {
        // Any non-pixel dimension, such as undefined, falls back to the source bitmap's own size.
        val width = (size.width as? Dimension.Pixels)?.px ?: bitmap.width
        val height = (size.height as? Dimension.Pixels)?.px ?: bitmap.height

        val output = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )

        // Opaque down to 70% of the height, then fades out to transparent at the bottom
        val bitmaGradient = LinearGradient(
            0f, 0f, 0f, output.height.toFloat(),
            intArrayOf(Color.WHITE, Color.WHITE, Color.TRANSPARENT),
            floatArrayOf(0f, 0.7f, 1f),
            Shader.TileMode.CLAMP
        )

        // The bitmap is not scaled and is drawn from the top-left. If the output is larger, CLAMP
        // repeats the edge pixels.
        val bitmapShader = BitmapShader(
            bitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )

        // SRC_IN keeps the bitmap's colour wherever the gradient has alpha. With a height of 1000,
        // rows 0 to 700 are opaque, and alpha then falls linearly to zero at row 1000.
        val composeShader = ComposeShader(
            bitmaGradient,
            bitmapShader,
            PorterDuff.Mode.SRC_IN
        )

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.shader = composeShader

        // A single rect covering the whole output paints every pixel through the combined shader.
        Canvas(output).drawRect(0f, 0f, output.width.toFloat(), output.height.toFloat(), paint)

        return output
    }
}
