/*
 * Lays out the pickup-point sheet as a column, with a fixed header and save button around a list
 * that takes the space between them. The caller owns the selection. Rows only report taps through
 * onEvent, and the sheet redraws from the selectedPoint and deliveryPointItems it is given. Close
 * and save go straight to their own callbacks.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.delivery2.DeliveryPointListItem
import feature.deliverypoint.pointlist.PointListEvent
import uz.uzum.app.R

/**
 * The pickup-point list sheet: a title with a close button, one row a point (tapping a row sends
 * [PointListEvent.OnTap], the selected one is marked) and the save button.
 */
@Composable
fun DeliveryPointsSheet(
    modifier: Modifier,
    selectedPoint: DeliveryPointListItem?,
    deliveryPointItems: List<DeliveryPointListItem>,
    onEvent: (PointListEvent) -> Unit,
    onCloseClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the width the close icon leaves.
            Text(text = stringResource(R.string.choose_delivery_point), modifier = Modifier.weight(1f))
            IconButton(onClick = onCloseClick) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
        // weight(1f) lets only the list shrink and scroll, so the header and save button stay in
        // view.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // The items have no key, so rows are tracked by their position.
            items(deliveryPointItems) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onEvent(PointListEvent.OnTap(item)) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The item is compared with == so its equals decides the marked row, and with
                    // no selection no row is marked. The radio and the row send the same tap.
                    RadioButton(selected = item == selectedPoint, onClick = { onEvent(PointListEvent.OnTap(item)) })
                    Text(text = item.address, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
        // Disabled until a point is selected, so onSaveClick runs only when a selection exists.
        Button(
            onClick = onSaveClick,
            enabled = selectedPoint != null,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(text = stringResource(R.string.save))
        }
    }
}
