/*
 * Callable that passes onDismiss as the onHidden callback of observeSheetState, on the held
 * coroutine scope, whenever it is invoked.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class CloseSheetLambda(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        sheetState.observeSheetState(
            onHidden = onDismiss,
            coroutineScope = coroutineScope
        )
    }
}
