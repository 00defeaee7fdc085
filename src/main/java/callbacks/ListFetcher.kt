/*
 * Contract for loading, in a suspending call, a list of Compose ImageBitmap images.
 */
package callbacks

import androidx.compose.ui.graphics.ImageBitmap

interface ListFetcher {
    suspend fun fetchItems(): List<ImageBitmap>
}
