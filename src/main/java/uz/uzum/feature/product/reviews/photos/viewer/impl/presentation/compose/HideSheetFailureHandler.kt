package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.material3.SheetState

// Completion handler of the hide job: calls back once the sheet is no longer visible.
internal class HideSheetFailureHandler(
    private val sheetState: SheetState,
    private val onHidden: () -> Unit
) : (Throwable?) -> Unit {
    /**
     * error is ignored and isVisible decides alone. A hide that left the sheet showing calls
     * nothing.
     */
    override fun invoke(error: Throwable?) {
        if (!sheetState.isVisible) {
            onHidden()
        }
    }
}
