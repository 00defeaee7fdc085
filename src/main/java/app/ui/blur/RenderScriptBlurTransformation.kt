/*
 * Coil transformation that blurs an image in two steps. It first draws the image into a bitmap one
 * eighth the size on each side. It then runs RenderScript's intrinsic blur at radius 25 over that
 * smaller bitmap. The result keeps the reduced size, and the requested Size is not used. The cache
 * key is built from the class name, radius and scale.
 */
package app.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

class RenderScriptBlurTransformation(private val context: Context) : Transformation {

    /**
     * ScriptIntrinsicBlur accepts radii only up to 25, and the init block checks that bound.
     */
    private val radius = 25.0f
    /**
     * Output is 1/8 of each side, so a 1080x1920 input becomes 135x240. Sides shorter than 8
     * pixels are kept at one pixel.
     */
    private val scale = 8.0f

    override val cacheKey: String

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = input.transform(size)

    private fun Bitmap.transform(size: Size): Bitmap {
        val paint = Paint(3)
        val scaledWidth = (width / scale).toInt().coerceAtLeast(1)
        val scaledHeight = (height / scale).toInt().coerceAtLeast(1)

        val scaled = Bitmap.createBitmap(
            scaledWidth,
            scaledHeight,
            config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(scaled)
        val scaleSize = 1 / scale
        // Scaling the canvas by 1/8 lets the full-size bitmap, drawn at the origin, fill the
        // smaller bitmap.
        canvas.scale(scaleSize, scaleSize)
        canvas.drawBitmap(this@transform, 0.0f, 0.0f, paint)

        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null

        // The RenderScript objects are released in finally even when creation or the blur throws.
        // The nullable vars let cleanup skip whatever was never created.
        try {
            rs = RenderScript.create(context)
            input = Allocation.createFromBitmap(
                rs,
                scaled,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            // The output allocation takes the input's type, so both share the same size and
            // element.
            output = Allocation.createTyped(rs, input.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius)
            script.setInput(input)
            script.forEach(output)
            // The blurred pixels overwrite the scaled bitmap, which is then returned.
            output.copyTo(scaled)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }

        return scaled
    }

    init {
        require(radius in 0.0f..25.0f) {
            "radius must be in [0, 25]."
        }
        // Property initializers run in declaration order before this block, so radius and scale
        // are already set when the key is built.
        cacheKey = "${this::class.java.name}-$radius-$scale"
    }
}
