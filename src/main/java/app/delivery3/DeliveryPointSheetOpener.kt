package app.delivery3

import app.callback2.ResultCallback
import app.delivery2.DeliveryPointListItem
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import feature.deliverypoint.pointlist.DeliveryPointListBottomSheetArgs
import feature.deliverypoint.pointlist.PointListFragmentFactory

/**
 * Opens the point list bottom sheet with the given item preselected, without a back-stack entry.
 */
class DeliveryPointSheetOpener(
    val navigator: AppRouter,
) : ResultCallback {

    override operator fun invoke(
        item: DeliveryPointListItem,
        list: ArrayList<DeliveryPointListItem>,
    ) {
        // The whole list is passed along with the item, so the sheet can show every point.
        navigator.forward(
            screen = FragmentScreen(
                key = "DeliveryPointListBottomSheet",
                fragmentFactory = PointListFragmentFactory(
                    DeliveryPointListBottomSheetArgs(
                        selectedItem = item,
                        points = list,
                    )
                ),
            ),
            addToBackStack = false,
        )
    }
}
