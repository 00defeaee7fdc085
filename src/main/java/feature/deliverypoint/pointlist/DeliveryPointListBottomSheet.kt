/*
 * Shows a list of delivery points in a near full-height modal bottom sheet and returns the chosen
 * point's id to the caller as a fragment result. Arguments stored under "ARGS" feed a view model
 * built by Koin. That view model's state drives the sheet, and tap events go back to it through
 * onEvent. Dismissing the sheet, the close button and the save button all leave through the
 * activity's back-press dispatcher.
 */
package feature.deliverypoint.pointlist

import android.os.Parcelable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import app.ui.widgets.DeliveryPointsSheet
import app.util2.CoreUtils

class DeliveryPointListBottomSheet : BaseScreenFragment() {

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    // Evaluated lazily when the view model is first requested
    private val argsProvider = {
        CoreUtils.formatArgs(
            presenter,
            requireArguments().getParcelable<Parcelable>("ARGS")
                ?: throw IllegalStateException("No screen arguments")
        )
    }

    /**
     * The args lambda is handed to Koin as the parameter source for constructing the view model.
     */
    private val viewModel: DeliveryPointListViewModel by lazy {
        CoreUtils.getKoinScope(this).get<DeliveryPointListViewModel>(null, argsProvider)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun renderContent() {
        // The sheet starts expanded and skips the half-expanded stop, so a swipe down takes it
        // straight to Hidden.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        // Close the screen once the sheet has been dismissed
        LaunchedEffect(Unit) {
            // snapshotFlow emits again whenever currentValue changes, so the Hidden check runs on
            // every settle, not just once.
            snapshotFlow { sheetState.currentValue }.collect {
                if (it == ModalBottomSheetValue.Hidden) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        BoxWithConstraints {
            // The sheet's height is this value minus 68dp. On an 800dp-tall box the sheet is
            // 732dp, and the top 68dp stays uncovered.
            val maxHeight = this@BoxWithConstraints.maxHeight
            // The background content is empty and the scrim is transparent, so only the sheet
            // itself is drawn.
            ModalBottomSheetLayout(
                sheetContent = {
                    val state = viewModel.viewState.value
                    DeliveryPointsSheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(maxHeight - 68.dp),
                        selectedPoint = state.selectedPoint,
                        deliveryPointItems = state.deliveryPointItems,
                        onEvent = viewModel::onEvent,
                        onCloseClick = ::closeFragment,
                        onSaveClick = ::setResultAndClose
                    )
                },
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(24.dp, 24.dp),
                sheetElevation = 0.dp,
                scrimColor = Color.Transparent,
                content = PointListComposables.contentLambda
            )
        }
    }

    private fun closeFragment() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setResultAndClose() {
        // With no selection nothing is written, but the screen still closes. The result bundle
        // carries only the point's id.
        viewModel.viewState.value.selectedPoint?.let {
            CoreUtils.saveFragmentResult(
                bundleOf("arg_chosen_delivery_point" to it.id),
                this,
                "key_chosen_delivery_point"
            )
        }
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
