/*
 * Turns a ResultCallback result into navigation: the chosen item and the full list become
 * bottom-sheet args, which feed a fragment factory inside a screen pushed onto the router.
 */
package app.delivery3

import app.callback2.ResultCallback
import app.delivery2.DeliveryPointListItem
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import feature.deliverypoint.pointlist.DeliveryPointListBottomSheetArgs
import feature.deliverypoint.pointlist.PointListFragmentFactory

/**
 * Opens the point list bottom sheet with the given item preselected, over the current screen.
 */
class DeliveryPointSheetOpener(
    val navigator: AppRouter,
) : ResultCallback {

    /**
     * A null item is passed on unchanged as preselectedPoint, and list is handed over without
     * checking that item is in it.
     */
    override fun onResult(
        item: DeliveryPointListItem?,
        list: List<DeliveryPointListItem>,
    ) {
        navigator.forward(
            screen = FragmentScreen(
                screenName = "DeliveryPointListBottomSheet",
                fragmentFactory = PointListFragmentFactory(
                    DeliveryPointListBottomSheetArgs(
                        preselectedPoint = item,
                        deliveryPointItems = list,
                    )
                ),
            ),
            clearContainer = false,
        )
    }
}
