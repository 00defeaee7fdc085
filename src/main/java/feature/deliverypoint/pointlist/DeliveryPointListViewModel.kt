package feature.deliverypoint.pointlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.delivery2.DeliveryPointListItem
import app.screen.viewmodel.CompositionViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Keeps the current selection and the display order of delivery points. It updates the selection
 * from tap events and exposes both as a composable view state.
 */
class DeliveryPointListViewModel(
    dependencies: CompositionViewModel.Dependencies,
    args: DeliveryPointListBottomSheetArgs
) : CompositionViewModel<DeliveryPointListViewState, PointListEvent>(dependencies) {

    private val selectedPoint = mutableStateOf(args.preselectedPoint)
    /**
     * Moves the preselected point to the front: items A, B, C with C preselected become C, A, B. A
     * preselected point missing from the list is still added, so A, B with C become C, A, B.
     */
    private val deliveryPointItemsState: MutableState<ImmutableList<DeliveryPointListItem>> =
        mutableStateOf(
            args.preselectedPoint?.let {
                val temp = args.deliveryPointItems.toMutableList()
                temp.remove(it)
                temp.add(0, it)
                temp.toImmutableList()
            } ?: args.deliveryPointItems.toImmutableList()
        )

    init {
        scope.launch {
            // Only the selection changes after construction; the item order stays fixed.
            eventsFlow.collect {
                when (it) {
                    is PointListEvent.OnTap -> {
                        selectedPoint.value = it.deliveryPointListItem
                    }
                }
            }
        }
    }

    @Composable
    override fun content() = DeliveryPointListViewState(
        selectedPoint = selectedPoint.value,
        deliveryPointItems = deliveryPointItemsState.value
    )

}
