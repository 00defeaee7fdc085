/*
 * Renders details for the selected delivery point inside the app theme, and renders nothing when
 * no point is selected. Picking the point sends a confirmation analytics event only in picking
 * mode. It then returns the point to the calling activity as an OK result and finishes that
 * activity.
 */
package app.map

import analytics.DeliveryAnalytics
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.delivery.picker.DeliveryPointDetails
import events.sendWithSetup
import theme.AppTheme

@Composable
fun MapContentWrapper(
    fragment: DeliveryMapFragment
) {
    AppTheme {
        // Collecting as state recomposes this block whenever the selection changes, and null hides
        // the details.
        val deliveryPoint = fragment.viewModel.selectedDeliveryPoint.collectAsState().value
        if (deliveryPoint != null) {
            DeliveryPointDetails(
                deliveryPoint = deliveryPoint,
                isPicked = fragment.viewModel.withDeliveryPointPicking,
                onCloseClick = fragment.viewModel::onDeliveryPointClosed,
                onDeliveryPointPicked = {
                    if (fragment.viewModel.withDeliveryPointPicking) {
                        fragment.viewModel.mapInteractor.analytics.sendWithSetup(DeliveryAnalytics.PointConfirmed)
                    }
                    fragment.requireActivity().apply {
                        // The result must be set before finish so the caller receives the point
                        // under "selected_delivery_point".
                        setResult(
                            AppCompatActivity.RESULT_OK,
                            Intent().putExtra("selected_delivery_point", deliveryPoint),
                        )
                        finish()
                    }
                },
            )
        }
    }
}
