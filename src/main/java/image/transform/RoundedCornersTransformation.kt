/*
 * Makes a copy of a bitmap with each of its four corners rounded by its own radius, scaled to fill
 * the requested size and centred. transform works out the output size, builds a shader whose
 * matrix scales and centres the input, then fills a rounded-rectangle path with that shader. The
 * key, equals and hashCode depend only on the four radii.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.decode.DecodeUtils.computeSizeMultiplier as computeScale
import coil.size.isOriginal
import kotlin.math.roundToInt

/**
 * A [Transformation] that rounds the corners of an image.
 */
class RoundedCornersTransformation(
  private val topLeft: Float = 0f,
  private val topRight: Float = 0f,
  private val bottomLeft: Float = 0f,
  private val bottomRight: Float = 0f,
) : Transformation {

  init {
    // A negative radius throws IllegalArgumentException at construction.
    require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
      "All radii must be >= 0."
    }
  }

  /**
   * Radii 8, 8, 0, 0 give a key ending in "-8.0,8.0,0.0,0.0".
   */
  override val key = "${RoundedCornersTransformation::class.java.name}-" +
      "$topLeft,$topRight,$bottomLeft,$bottomRight"

  override fun transform(input: Bitmap, size: Size): Bitmap {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    // If only one side is in pixels, the other side passes Int.MIN_VALUE, so the FILL scale
    // follows the pixel side. For example, a 200x100 input with a width of 50px gives a scale of
    // 0.25 and an output of 50x25.
    val (width, height) = when {
      size.isOriginal -> input.width to input.height
      size.width is Dimension.Pixels && size.height is Dimension.Pixels ->
        (size.width as Dimension.Pixels).px to (size.height as Dimension.Pixels).px
      else -> {
        val scale = computeScale(
          srcWidth = input.width,
          srcHeight = input.height,
          dstWidth = (size.width as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
          dstHeight = (size.height as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
          scale = Scale.FILL,
        )
        (scale * input.width).roundToInt() to (scale * input.height).roundToInt()
      }
    }
    // A bitmap with a null config falls back to ARGB_8888.
    val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)

    val canvas = Canvas(output)
    // Clearing the canvas leaves every pixel outside the rounded path transparent.
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

    val matrix = Matrix()
    // FILL covers the whole output, and any overflow is cropped evenly. For example, 200x100 into
    // 100x100 gives a scale of 1.0 and dx of -50.
    val scale = computeScale(input.width, input.height, width, height, Scale.FILL).toFloat()
    val dx = (width - scale * input.width) / 2
    val dy = (height - scale * input.height) / 2
    matrix.setTranslate(dx, dy)
    // preScale after setTranslate scales bitmap coordinates first and then shifts them.
    matrix.preScale(scale, scale)

    paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
      setLocalMatrix(matrix)
    }

    // Path takes x,y radius pairs clockwise from the top-left, so bottomRight comes before
    // bottomLeft.
    val outerRadii = floatArrayOf(
      topLeft, topLeft,
      topRight, topRight,
      bottomRight, bottomRight,
      bottomLeft, bottomLeft,
    )
    val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
    val path = Path().apply {
      addRoundRect(rect, outerRadii, Path.Direction.CW)
    }
    canvas.drawPath(path, paint)

    return output
  }

  /**
   * Only the radii are compared, which matches key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoundedCornersTransformation) return false
    return topLeft == other.topLeft &&
        topRight == other.topRight &&
        bottomLeft == other.bottomLeft &&
        bottomRight == other.bottomRight
  }

  /**
   * Combines the same radii as equals, keeping the two consistent.
   */
  override fun hashCode(): Int {
    var result = topLeft.hashCode()
    result = 31 * result + topRight.hashCode()
    result = 31 * result + bottomLeft.hashCode()
    result = 31 * result + bottomRight.hashCode()
    return result
  }
}
