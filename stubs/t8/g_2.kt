// Thin class under the used R8 name: Coil's ImageRequest.Builder (nested a_2), each call handed on to Coil.
package t8

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.Transformation

class g_2 private constructor() {
    class a_2(context: Context) {
        private val builder = ImageRequest.Builder(context)

        /** The request's data (url, file ...) */
        @JvmField
        var c: Any? = null

        /** target(imageView) */
        fun e(view: ImageView) {
            builder.target(view)
        }

        /** crossfade(true) */
        fun b() {
            builder.crossfade(true)
        }

        /** transformations(...) */
        fun f(vararg transformations: Transformation) {
            builder.transformations(*transformations)
        }

        /** transformations(...) for the app's own transformations (image.transform), each handed on to Coil */
        fun f(vararg transformations: image.transform.Transformation) {
            builder.transformations(transformations.map { t ->
                object : Transformation {
                    override val cacheKey: String get() = t.key
                    override suspend fun transform(input: android.graphics.Bitmap, size: coil.size.Size) =
                        t.transform(input, size)
                }
            })
        }

        /** build() */
        fun a(): ImageRequest = builder.data(c).build()
    }
}
