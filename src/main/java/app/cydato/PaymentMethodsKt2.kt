/*
 * Builds a payment bottom sheet in Compose. PaymentMethodsContent collects the view model's flows
 * and stacks, in order, a drag handle, a title with a close button, a scrollable method list, a
 * divider, an optional total and an optional row of pay buttons. The list passes each method to
 * PaymentMethodItem, with callbacks that lead back to the caller or to view model methods.
 * PaymentMethodSelector picks the buttons from the selected PaymentType, and every button reports
 * the choice through one onPayment(method, description) callback. The composables keep no state of
 * their own beyond remembered interaction sources and click lambdas.
 */
package app.cydato

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.textstyle.TextStyles12
import app.ui.textstyle.TextStyles14
import app.ui.textstyle.TextStyles18
import data.payment.PaymentMethod as PaymentType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import orderpayment.OrderPaymentViewModel
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import payment.options.PaymentMethod
import uz.uzum.app.R

/**
 * Shows the pay buttons for the one PaymentType already selected, so the user confirms with a tap
 * instead of choosing again here. The option is used only by the UZUM_CYDATO branch, where it
 * decides whether that button is enabled. Each button is a RowScope extension that calls
 * weight(1f), so buttons in the same branch share the row's width equally.
 */
@Composable
fun PaymentMethodSelector(
    selected: PaymentType,
    onPayment: (method: PaymentType, description: String?) -> Unit,
    option: PeriodOption?
) {
    // The 8dp spacedBy gap applies only between children, so it matters only in the CARD branch,
    // which places two buttons side by side.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The branch is chosen again on every recomposition from the current selected value. For
        // example, a switch from CARD to POST_PAID replaces the two card buttons with a single
        // full-width PostPaidButton.
        when (selected) {
            PaymentType.CARD -> {
                // CardButton and GpayButton each take half the row, minus the 4dp share of the 8dp
                // gap. Both report PaymentType.CARD with a null description.
                CardButton(onPayment)
                GpayButton(onPayment)
            }

            PaymentType.DOLYAME -> {
                DolyameButton(onPayment)
            }

            PaymentType.POST_PAID -> {
                PostPaidButton(onPayment)
            }

            PaymentType.UZUMCHECKOUT -> {
                UzumCheckoutButton(onPayment)
            }

            PaymentType.UZUM_CYDATO -> {
                CydatoButton(option, onPayment)
            }

            PaymentType.UZCARD -> {
                UzcardButton(onPayment)
            }

            else -> {
                // Any PaymentType with no branch above throws IllegalStateException during
                // composition, so a new enum value needs its own branch before it can be selected.
                error("Only card and dolyame supported")
            }
        }
    }
}

/**
 * A BoxScope extension, so it can only be placed inside a Box, where it pins itself to the top end
 * corner.
 */
@Composable
fun BoxScope.CloseButton(dismiss: () -> Unit) {
    // The 40dp square is the touch target, and ContentScale.Inside keeps the icon at its own size
    // or smaller within it. The bounded 12dp ripple shows only a small circle around the icon
    // instead of filling the whole square.
    Image(
        painter = painterResource(id = R.drawable.ic_close_fill),
        contentDescription = null,
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .align(Alignment.TopEnd)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, radius = 12.dp),
                onClick = remember(dismiss) {
                    { dismiss() }
                }
            ),
        contentScale = ContentScale.Inside
    )
}

/**
 * In each button the modifier order sets the look and the touch area. clip comes before background
 * so the fill gets 4dp rounded corners. clickable comes before padding so the padded area also
 * reacts to taps. The lambda is remembered against onPayment, so a new lambda is built only when
 * the callback itself changes.
 */
@Composable
fun RowScope.CardButton(
    onPayment: (method: PaymentType, description: String?) -> Unit
) {
    Text(
        text = stringResource(id = R.string.payment_popup_pay_by_card),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 32.dp)
            .weight(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = colorResource(
                    id = R.color.colorPrimary
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(onPayment) {
                    { onPayment(PaymentType.CARD, null) }
                }
            )
            .padding(horizontal = 26.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = TextStyles14.bodyBold.copy(
            color = colorResource(id = R.color.white),
            fontSize = 13.sp
        )
    )
}

/**
 * It looks like UzcardButton and uses the same string, but it reports PaymentType.UZUMCHECKOUT.
 * The two are told apart only by the method they send.
 */
@Composable
fun RowScope.UzumCheckoutButton(
    onPayment: (method: PaymentType, description: String?) -> Unit
) {
    Text(
        text = stringResource(id = R.string.pay_with_uzcard),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 32.dp)
            .weight(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = colorResource(R.color.colorPrimary)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(onPayment) {
                    { onPayment(PaymentType.UZUMCHECKOUT, null) }
                }
            )
            .padding(horizontal = 26.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = TextStyles14.bodyBold.copy(
            color = colorResource(R.color.white),
            fontSize = 13.sp
        )
    )
}

/**
 * The clickable surface is a Row, not a Text, because it holds both a label and a 70dp-wide image,
 * centred together horizontally and vertically. alignByBaseline aligns this child with its
 * siblings' baselines in the parent row, but in PaymentMethodSelector it is the only child of its
 * branch.
 */
@Composable
fun RowScope.DolyameButton(
    onPayment: (method: PaymentType, description: String?) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 32.dp)
            .weight(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = colorResource(
                    id = R.color.gray_dk40
                )
            )
            .alignByBaseline()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(onPayment) {
                    { onPayment(PaymentType.DOLYAME, null) }
                }
            )
            .padding(horizontal = 26.dp, vertical = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.payment_popup_pay_by_dolyame),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = TextStyles14.bodyBold.copy(
                color = colorResource(id = R.color.white),
                fontSize = 13.sp
            )
        )

        Image(
            painter = painterResource(id = R.drawable.ic_dolyame),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 8.dp
                )
                .width(70.dp)
                .wrapContentHeight()
        )
    }
}

/**
 * Built as a Box with a centred 36x24dp image and no label. Its minimum height is 35dp, not 32dp,
 * and it has horizontal padding only, so the icon decides the height above that minimum.
 */
@Composable
fun RowScope.GpayButton(
    onPayment: (method: PaymentType, description: String?) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 35.dp)
            .weight(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = colorResource(
                    id = R.color.gray_dk40
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(onPayment) {
                    { onPayment(PaymentType.CARD, null) }
                }
            )
            .padding(horizontal = 26.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_gpay),
            contentDescription = null,
            modifier = Modifier
                .width(36.dp)
                .height(24.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * The button is enabled only when option is non-null and its status is Available. A null option or
 * any other status greys it out with gray_lt16 and turns off clicks through clickable's enabled
 * flag. The label is always the same resource string, and that localized text is also sent to
 * onPayment as the description.
 */
@Composable
fun RowScope.CydatoButton(
    option: PeriodOption?,
    onPayment: (method: PaymentType, description: String?) -> Unit
) {
    val enable = option?.status == PeriodOption.Status.Available

    val description = stringResource(id = R.string.pay_by_installment_not_approved)
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 35.dp)
            .weight(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = colorResource(
                    id = if (enable) R.color.colorPrimary
                    else R.color.gray_lt16
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enable,
                onClick = remember(onPayment, description) {
                    { onPayment(PaymentType.UZUM_CYDATO, description) }
                }
            )
            .padding(horizontal = 26.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = TextStyles14.bodyBold.copy(
            color = colorResource(R.color.white),
            fontSize = 13.sp
        )
    )
}

/**
 * Reports PaymentType.UZCARD with a null description.
 */
@Composable
fun RowScope.UzcardButton(
    onPayment: (method: PaymentType, description: String?) -> Unit
) {
    Text(
        text = stringResource(id = R.string.pay_with_uzcard),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 32.dp)
            .weight(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = colorResource(
                    id = R.color.colorPrimary
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(onPayment) {
                    { onPayment(PaymentType.UZCARD, null) }
                }
            )
            .padding(horizontal = 26.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = TextStyles14.bodyBold.copy(
            color = colorResource(id = R.color.white),
            fontSize = 13.sp
        )
    )
}

/**
 * Reports PaymentType.POST_PAID with a null description.
 */
@Composable
fun RowScope.PostPaidButton(
    onPayment: (method: PaymentType, description: String?) -> Unit
) {
    Text(
        text = stringResource(id = R.string.post_pay_button_text),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 32.dp)
            .weight(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = colorResource(
                    id = R.color.colorPrimary
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(onPayment) {
                    { onPayment(PaymentType.POST_PAID, null) }
                }
            )
            .padding(horizontal = 26.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = TextStyles14.bodyBold.copy(
            color = colorResource(id = R.color.white),
            fontSize = 13.sp
        )
    )
}

/**
 * Draws the sheet's drag indicator across the full width, 5dp below the top edge. It has no
 * gesture of its own.
 */
@Composable
fun DragHandle() {
    Image(
        painter = painterResource(id = R.drawable.ic_draggable),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 5.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    )
}

/**
 * A Box is used so the centred title and the top-end CloseButton can overlap in one row, keeping
 * the title centred on the sheet whatever the button's width.
 */
@Composable
fun PaymentTypeTitle(close: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(R.string.payment_popup_type_title),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            style = TextStyles18.body.copy(
                color = colorResource(id = R.color.gray_dk40),
                fontSize = 16.sp
            )
        )

        // Wraps close in a new lambda, so CloseButton's remember(dismiss) gets a new key on each
        // recomposition of this function.
        CloseButton { close() }
    }
}

/**
 * Places title at the start and description at the end of one Box row, both vertically centred.
 * Start and end padding is 16dp, so the row lines up with the list above it.
 */
@Composable
fun InfoText(title: String, description: String) {
    Box(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = title,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.CenterStart),
            style = TextStyles12.title.copy(
                color = colorResource(id = R.color.gray_dk40),
                fontSize = 11.sp
            )
        )

        Text(
            text = description,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.CenterEnd),
            style = TextStyles14.caption.copy(
                color = colorResource(id = R.color.gray_dk40),
                fontSize = 13.sp
            )
        )
    }
}

/**
 * Sized with weight(1f, fill = false) inside the parent Column. The list grows with its content
 * but never takes more than the height left after the other children, and past that point it
 * scrolls, so the divider, total and buttons below stay on screen. A method counts as selected
 * only when its type equals selectedPaymentMethod, so a null selection highlights nothing.
 */
@Composable
internal fun ColumnScope.PaymentMethodsList(
    viewModel: OrderPaymentViewModel,
    onPaymentTypeChange: (PaymentMethod) -> Unit,
    onDescriptionClicked: (PaymentMethod) -> Unit,
    clickAction: (PaymentAction) -> Unit,
    paymentMethods: List<PaymentMethod>,
    selectedPaymentMethod: PaymentType?,
    option: PeriodOption?,
    showDetailedWarningBottomSheet: (PaymentMethod) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .weight(1f, fill = false)
    ) {
        if (paymentMethods.isNotEmpty()) {
            paymentMethods.forEach { method ->
                val isSelected = method.type == selectedPaymentMethod
                // Each item gets one onDisabledClick closure that captures its own method, so the
                // warning sheet opens for the item that was tapped. onShown and
                // onShownCydatoOption go straight to the view model through method references
                // instead of through the caller.
                PaymentMethodItem(
                    method,
                    isSelected,
                    onPaymentTypeChange = { onPaymentTypeChange(it) },
                    onDescriptionClicked,
                    option,
                    { clickAction(it) },
                    onShown = viewModel::onShownPaymentMethod,
                    onShownCydatoOption = viewModel::onShowCydatoOption,
                    onDisabledClick = {
                        showDetailedWarningBottomSheet(method)
                    }
                )
            }
        } else {
            // Payment methods are still loading
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                // Shown whenever paymentMethods is empty. An empty list from the source therefore
                // looks the same as one still loading.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

/**
 * Collects all its inputs from the view model. orderResponseFlow, periodOptionFlow and
 * selectedOptionState are collected with no initial value, which the Compose API allows only for
 * StateFlow. paymentState and priceFlow are given null as a start value. A new emission on any of
 * these recomposes the sheet.
 */
@Composable
fun PaymentMethodsContent(
    viewModel: OrderPaymentViewModel,
    onPaymentTypeChange: (PaymentMethod) -> Unit,
    onDescriptionClicked: (PaymentMethod) -> Unit,
    onPayment: (method: PaymentType, description: String?) -> Unit,
    close: () -> Unit,
    clickAction: (PaymentAction) -> Unit,
    showDetailedWarningBottomSheet: (PaymentMethod) -> Unit,
) {
    val paymentMethods by viewModel.orderResponseFlow.collectAsState()
    // The selected PaymentType drives both the highlighted item and the action buttons.
    val selectedPayment by viewModel.periodOptionFlow.collectAsState()
    val selectedOption by viewModel.selectedOptionState.collectAsState()
    viewModel.paymentState.collectAsState(initial = null)
    val price by viewModel.priceFlow.collectAsState(initial = null)
    // Only the top corners are rounded, which fits a sheet attached to the bottom edge. clip comes
    // before background so the white fill follows the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color.White)
            .padding(bottom = 16.dp)
    ) {

        DragHandle()

        PaymentTypeTitle(close)

        PaymentMethodsList(
            viewModel = viewModel,
            onPaymentTypeChange,
            onDescriptionClicked,
            clickAction = clickAction,
            paymentMethods,
            selectedPayment,
            selectedOption,
            showDetailedWarningBottomSheet
        )

        Divider(modifier = Modifier.padding(top = 16.dp))

        // The total row is left out until priceFlow emits a non-null amount.
        price?.let { amount ->
            val title = stringResource(id = R.string.payment_total)
            // Locale.ENGLISH only supplies the base symbols. The decimal and grouping separators
            // are then replaced, so the output does not depend on the device locale.
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = ' '
            // The pattern groups digits in threes and keeps at most two optional decimals, using
            // DecimalFormat's default half-even rounding. For example, 1234567.891 formats as "1
            // 234 567,89", 1500 as "1 500" with no decimal part, and 0.5 as "0,5".
            val pattern = DecimalFormat("###,###.##", symbols)
            InfoText(
                title = title,
                description = stringResource(
                    id = R.string.price_with_currency,
                    pattern.format(amount)
                )
            )
        }


        // The pay buttons appear only once a PaymentType is selected. selectedOption goes with it
        // so the UZUM_CYDATO button can decide whether it is enabled.
        selectedPayment?.let { type ->
            PaymentMethodSelector(
                type,
                onPayment,
                selectedOption
            )
        }
    }
}
