package app.catalog.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ProductPhotoVisibilityUpdater(
    private val visibilityState: MutableState<Boolean>,
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(requestState: AsyncImagePainter.State) {
        // Visible only for the Success state; every other request state hides it.
        visibilityState.value = requestState is AsyncImagePainter.State.Success
    }
}
