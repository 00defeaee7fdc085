/*
 * Keeps the bottom sheet in step with the selection flag, expanding it while a selection is in
 * progress and hiding it otherwise.
 */
package app.map

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.collect

internal suspend fun DeliveryMapFragment.collectBottomSheet() {
    viewModel.selectionInProgress.collect {
        bottomSheetBehavior.state = if (it) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
