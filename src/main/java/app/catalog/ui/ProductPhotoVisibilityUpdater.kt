package app.catalog.ui

import androidx.compose.runtime.MutableState

internal class ProductPhotoVisibilityUpdater(
    private val visibilityState: MutableState<Boolean>,
) : (j8.c_2.b_2) -> Unit {
    override fun invoke(requestState: j8.c_2.b_2) {
        // Visible only for the d_2 state; every other request state hides it.
        visibilityState.value = requestState is j8.c_2.b_2.d_2
    }
}
