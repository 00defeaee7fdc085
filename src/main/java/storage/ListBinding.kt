package storage

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import callbacks.ListFetcher
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Loads the 360 viewer's frames: each photo URL as one image, in order; a frame that fails to load
 * is left out.
 */
class ListBinding(
    private val context: Context,
    private val photoUrls: List<*>,
) : ListFetcher {
    override suspend fun fetchItems(): List<ImageBitmap> {
        val loader = ImageLoader(context)
        return photoUrls.mapNotNull { url ->
            val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
            (loader.execute(request) as? SuccessResult)?.drawable?.toBitmap()?.asImageBitmap()
        }
    }
}
