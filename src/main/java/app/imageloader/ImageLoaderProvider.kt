/*
 * Gives access to a coil ImageLoader, the library type rather than this package's interface.
 */
package app.imageloader

import coil.ImageLoader

interface ImageLoaderProvider {
    fun getImageLoader(): ImageLoader
}
