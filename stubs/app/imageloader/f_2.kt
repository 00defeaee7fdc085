// Thin class under the used R8 name: Coil's ImageLoader (a is enqueue).
package app.imageloader

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

class f_2(val loader: ImageLoader) {
    /** ImageLoader.enqueue(request) */
    fun a(request: ImageRequest): Disposable = loader.enqueue(request)
}
