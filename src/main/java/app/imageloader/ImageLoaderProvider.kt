package app.imageloader

/**
 * Lets callers obtain a loader without building one themselves.
 */
interface ImageLoaderProvider {
    fun getImageLoader(): ImageLoader
}
