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

        /** build() */
        fun a(): ImageRequest = builder.data(c).build()
    }
}
