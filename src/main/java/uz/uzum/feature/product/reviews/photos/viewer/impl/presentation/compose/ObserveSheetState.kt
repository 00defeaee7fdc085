package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the sheet in [coroutineScope] and calls [onHidden] once the hide job ends with the sheet no longer visible
 * (written from its callers, `CloseSheetLambda` and `SheetDismissLambda`, with the hide job's pieces beside them:
 * [closeSheet] and [HideSheetFailureHandler]).
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun SheetState.observeSheetState(onHidden: () -> Unit, coroutineScope: CoroutineScope) {
    coroutineScope.launch { closeSheet(this@observeSheetState) }
        .invokeOnCompletion(HideSheetFailureHandler(this, onHidden))
}
