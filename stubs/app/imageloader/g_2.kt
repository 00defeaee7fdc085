// Thin interface under the used name: Coil's ImageLoaderFactory (served io.coil-kt:coil); a() = newImageLoader.
package app.imageloader

interface g_2 : coil.ImageLoaderFactory {
    fun a(): f_2

    override fun newImageLoader(): coil.ImageLoader = a()
}
