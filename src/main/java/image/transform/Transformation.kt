package image.transform

import android.graphics.Bitmap
import coil.size.Size

/**
 * Transformations change the pixel data of a [Bitmap].
 */
interface Transformation {

  /**
   * A key that uniquely identifies this transformation.
   */
  val key: String

  /**
   * Transforms [input].
   *
   * @param input The [Bitmap] to transform.
   * @param size The size to transform [input] into.
   */
  fun transform(input: Bitmap, size: Size): Bitmap
}
