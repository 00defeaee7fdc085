// Thin class under the used R8 name: kotlin.io File.resolve for the image cache directory.
package rq

import java.io.File

object c_2 {
    @JvmStatic
    fun e0(dir: File): File = dir.resolve("image_cache")
}
