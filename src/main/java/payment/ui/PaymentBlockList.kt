package payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.mivevik.feature.order.data.model.PaymentBlockResponse
import app.payment.PaymentMethod

object PaymentBlockList {
    @Composable
    fun showPaymentBlocks(blocks: List<PaymentBlockResponse>, onMoreClicked: (PaymentBlockResponse) -> Unit) {
        Column(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
        ) {
            blocks.forEach {
                // Only CYDATO blocks get a button. Every other type draws nothing, so an empty
                // list, or one without CYDATO, leaves an empty column.
                when(it.type) {
                    PaymentMethod.CYDATO -> {
                        PaymentModeButton.showModeButton(it) {
                            onMoreClicked(it)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
