package ui.paymentoptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.installment.model.ButtonData
import app.installment.ui.InstallmentButton
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The installment button with the option's monthly payment; nothing while the product has no
 * installment option. A click asks the view model to open installments.
 */
@Composable
internal fun PaymentOptionsScreen(
    state: ProductPaymentOptionsViewState,
    onEvent: (PaymentOptionsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val installment = state.installment ?: return
    // Same separators as the product card's installment button: "1 500", "12 345,68".
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = ' '
    InstallmentButton(
        modifier = modifier,
        buttonData = ButtonData(
            active = installment.isActive,
            text = DecimalFormat("###,###.##", symbols).format(installment.paymentPerMonth),
        ),
        onButtonClicked = { onEvent(PaymentOptionsEvent.Reload) },
    )
}
