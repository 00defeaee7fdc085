/*
 * Reacts to each image-load state: the photo counts as visible only after a successful load, and
 * that success also gives the zoom state its content size.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import net.engawapg.lib.zoomable.ZoomState

internal class GalleryStateUpdater(private val viewer: ZoomState, private val visibleState: MutableState<Boolean>) : Function1<AsyncImagePainter.State, Unit> {
    override fun invoke(state: AsyncImagePainter.State) {
        // This is recomputed on every state, so loading or error after a success hides the photo
        // again.
        visibleState.value = state is AsyncImagePainter.State.Success

        if (visibleState.value) {
            // The loaded image's own size becomes the viewer's content size
            viewer.setContentSize((state as AsyncImagePainter.State.Success).painter.intrinsicSize)
        }
    }

}
