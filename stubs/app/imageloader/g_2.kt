// Thin interface under the used R8 name: Coil's ImageLoaderFactory, whose newImageLoader hands on to a.
package app.imageloader

import coil.ImageLoader
import coil.ImageLoaderFactory

interface g_2 : ImageLoaderFactory {
    fun a(): f_2

    override fun newImageLoader(): ImageLoader = a().loader
}
