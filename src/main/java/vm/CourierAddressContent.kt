package vm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import courieraddress.CourierAddressState
import uz.uzum.app.R

/**
 * The checkout's courier address block: without an address a button opens the address map to
 * choose one; a chosen address is shown with a button that opens the map on it to change it.
 */
@Composable
fun ComposeContent(
    paymentState: CourierAddressState?,
    onCreateOrder: () -> Unit,
    onApplyPayment: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.delivery_address))
        if (paymentState is CourierAddressState.Selected) {
            Text(text = paymentState.address, modifier = Modifier.padding(top = 8.dp))
            Button(onClick = onApplyPayment, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(text = stringResource(R.string.update))
            }
        } else {
            Button(onClick = onCreateOrder, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(text = stringResource(R.string.show_address))
            }
        }
    }
}
