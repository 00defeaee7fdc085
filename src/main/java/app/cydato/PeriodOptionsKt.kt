/*
 * Renders a Compose installment-period picker: a column of period cards, then a detail block for
 * the selected period. renderOptionList drives it, turning each option into a card through
 * renderOptionCard and then calling renderSelectedOption for the current selection. Each card
 * picks its colours and shows either a monthly-payment label or a blocked label with an info icon.
 * The detail block shows first-payment date and total, then, by status, an available-limit block,
 * a description with a form button, or a limit warning. No state is held here: every tap leaves
 * through clickAction as a PaymentAction, and selection comes back in through selectedPeriod.
 */
package app.cydato

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import payment.options.PaymentMethod.PaymentState
import androidx.compose.ui.platform.testTag
import textstyles.HeadlineTextStyles
import uz.uzum.app.R
import app.visibility.trackShown

/**
 * Sample period options, one for each status.
 */
val periodOptions: List<PeriodOption> = listOf(
    PeriodOption(
        PeriodOption.Status.Available,
        "12",
        "3 месяца",
        122400,
        99666,
        100000,
        "https://auth-test.example?phone=000000000000https://shop.example/checkout?lang=ru",
        1675209600000L,
        PeriodOption.Description(
            "Заполните анкету и получите одобренный лимит до 0 сум на покупки в рассрочку.",
            "https://shop.example/installments/about",
        ),
        null,
        "12 Месяц",
        "Первый платёж через месяц",
        12,
    ),
    PeriodOption(
        PeriodOption.Status.Unavailable,
        "12",
        "3 месяца",
        122400,
        99666,
        100000,
        "https://auth-test.example?phone=000000000000https://shop.example/checkout?lang=ru",
        1675209600000L,
        PeriodOption.Description(
            "Заполните анкету и получите одобренный лимит до 0 сум на покупки в рассрочку.",
            "https://shop.example/installments/about",
        ),
        null,
        "12 Месяц",
        "Первый платёж через месяц",
        12,
    ),
    PeriodOption(
        PeriodOption.Status.Blocked,
        "6",
        "6 месяц",
        107100,
        17850,
        1002030,
        "https://auth-test.example?phone=000000000000https://shop.example/checkout?lang=ru",
        1675209600000L,
        PeriodOption.Description(
            "Заполните анкету и получите одобренный лимит до 0 сум на покупки в рассрочку.",
            "https://shop.example/installments/about",
        ),
        null,
        "6 Месяц",
        "Первый платёж через месяц",
        6,
    ),
    PeriodOption(
        PeriodOption.Status.InsufficientFunds,
        "6",
        "6 месяц",
        107100,
        17850,
        1002030,
        "https://auth-test.example?phone=000000000000https://shop.example/checkout?lang=ru",
        1675209600000L,
        PeriodOption.Description(
            "Заполните анкету и получите одобренный лимит до 0 сум на покупки в рассрочку.",
            "https://shop.example/installments/about",
        ),
        null,
        "6 Месяц",
        "Первый платёж через месяц",
        6,
    ),
    PeriodOption(
        PeriodOption.Status.LimitExceeded,
        "6",
        "6 месяц",
        107100,
        17850,
        1002030,
        "https://auth-test.example?phone=000000000000https://shop.example/checkout?lang=ru",
        1675209600000L,
        PeriodOption.Description(
            "Заполните анкету и получите одобренный лимит до 0 сум на покупки в рассрочку.",
            "https://shop.example/installments/about",
        ),
        null,
        "6 Месяц",
        "Первый платёж через месяц",
        6,
    ),
)

/**
 * Emits one card per option in list order, then the detail block only when selectedPeriod is
 * non-null. The selected option is drawn from selectedPeriod itself, so its details show even if
 * it is not in options.
 */
@Composable
fun renderOptionList(
    options: List<PeriodOption>,
    selectedPeriod: PeriodOption?,
    state: PaymentState,
    clickAction: (PaymentAction) -> Unit,
    onShownCydatoOption: (PeriodOption) -> Unit,
) {
    // Options list

    Column(
        modifier = Modifier.padding(top = 12.dp),
    ) {
        // Each card's modifier passes 30 and the option's hashCode to trackShown with a callback
        // that hands this period to onShownCydatoOption. It also tags the card by month count, so
        // 12 months gives "12_months" and two options with equal months share a tag.
        for (period in options) {
            // Selection matches by installmentPlanId, not by object equality. Two options sharing
            // an id would both be highlighted. With selectedPeriod null, the right side is null,
            // so no card matches unless its own id is null.
            val isSelected = period.installmentPlanId == selectedPeriod?.installmentPlanId

            renderOptionCard(
                option = period,
                isSelected = isSelected,
                state = state,
                clickAction = clickAction,
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .trackShown(30, period.hashCode()) { onShownCydatoOption(period) }
                    .testTag("${period.months}_months"),
            )
        }

        // Selected period details
        selectedPeriod?.let {
            // Uses the captured parameter rather than the let argument; both are the same non-null
            // value here.
            renderSelectedOption(selectedPeriod, state, clickAction)
        }
    }
}

/**
 * Shows selected option info and, depending on its status, the extra block below it.
 */
@Composable
fun renderSelectedOption(
    option: PeriodOption,
    state: PaymentState,
    clickAction: (PaymentAction) -> Unit,
) {
    // The first-payment and total rows always show. The status-dependent block beneath them is
    // added only for authorized states.
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                formatText(stringResource(id = R.string.cydato_first_payment_hint))
                val dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
                // firstPaymentDate is read as epoch milliseconds and forced with !!, so a null
                // value throws during composition. The pattern gives an unpadded day and the full
                // month name in the device locale. The formatter is rebuilt on every
                // recomposition.
                val formattedDate = dateFormat.format(Date(option.firstPaymentDate!!))
                formatText(text = formattedDate)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                formatText(text = stringResource(id = R.string.cydato_order_amount_hint))
                // totalPrice must be non-null; it is converted to Double, formatted by
                // formatPrice, and inserted into the order-amount string.
                formatText(
                    text = stringResource(
                        id = R.string.cydato_order_amount,
                        formatPrice(option.totalPrice!!.toDouble()),
                    ),
                )
            }
        }

        // Available gets the limit block and Unavailable gets the description with the form
        // button. InsufficientFunds reuses renderLimitExceeded, while Blocked and LimitExceeded
        // fall to the empty branch and add nothing below the rows.
        if (state != PaymentState.Unauthorized) {
            when (option.status) {
                PeriodOption.Status.Available -> renderAvailable(option)
                PeriodOption.Status.Unavailable -> renderDescription(
                    option,
                    clickAction
                )

                PeriodOption.Status.InsufficientFunds -> renderLimitExceeded(option)
                else -> {}
            }
        }
    }
}

/**
 * Shared 14sp regular text used for hint/value pairs. The default colour is resolved from
 * resources at call time, so callers only pass a colour to override it.
 */
@Composable
fun formatText(
    text: String,
    color: Color = colorResource(id = R.color.text_secondary),
    modifier: Modifier = Modifier.wrapContentSize(),
) {
    Text(
        text = text,
        modifier = modifier,
        style = HeadlineTextStyles.TitleStyleSet.regular.copy(
            color = color,
            fontSize = 14.sp,
        ),
    )
}

/**
 * Renders the description with a "more" link and the submit application button
 * for an unavailable period.
 */
@Composable
fun renderDescription(
    option: PeriodOption,
    clickAction: (PaymentAction) -> Unit,
) {
    // The tinted Box and the Button are emitted as siblings into the caller's layout. Inside
    // renderSelectedOption's Column they stack vertically, with the button outside the tinted
    // background.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .background(
                color = colorResource(R.color.violet_05),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(16.dp),
    ) {
        val style = HeadlineTextStyles.TitleStyleSet.regular.copy(
            color = colorResource(id = R.color.light_text_primary),
            fontSize = 14.sp,
        )
        // Builds the description followed by a space and the "more" label in the primary colour.
        // description must be non-null here and again when the click runs.
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(id = R.color.light_text_primary))) {
                append(option.description!!.text)
            }
            append(" ")
            withStyle(SpanStyle(color = colorResource(id = R.color.colorPrimary))) {
                append(stringResource(id = R.string.cydato_more))
            }
        }
        // The click handler ignores the character offset, so a tap anywhere in the text, not only
        // on "more", sends LinkClicked with the description link.
        ClickableText(
            text = text,
            style = style,
            onClick = {
                clickAction(PaymentAction.LinkClicked(option.description!!.link))
            },
        )
    }
    // Confirms this period by sending PeriodConfirmed with the whole option; no selection check is
    // made before sending.
    Button(
        onClick = {
            clickAction(PaymentAction.PeriodConfirmed(option))
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .testTag("submit_application"),
        interactionSource = remember { MutableInteractionSource() },
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.button_color),
        ),
        contentPadding = PaddingValues(14.dp),
    ) {
        Text(text = stringResource(id = R.string.cydato_fill_form))
    }
}


/**
 * Single line of period.
 */
@Composable
fun renderOptionCard(
    option: PeriodOption,
    isSelected: Boolean,
    state: PaymentState,
    clickAction: (PaymentAction) -> Unit,
    modifier: Modifier,
) {
    // Blocked and LimitExceeded always use the tertiary colour, even when selected. Other statuses
    // use the primary colour when selected and the normal text colour otherwise.
    val textColor = when (option.status) {
        PeriodOption.Status.Blocked, PeriodOption.Status.LimitExceeded ->
            colorResource(id = R.color.text_tertiary)
        else -> if (isSelected) colorResource(id = R.color.colorPrimary) else colorResource(id = R.color.text_primary)
    }

    // Border colour and width both follow selection. An unselected card gets a 0dp transparent
    // border, so only the selected card shows an outline.
    val boxColor = if (isSelected) {
        colorResource(id = R.color.colorPrimary)
    } else {
        colorResource(id = R.color.transparent)
    }

    val strokeWidth = if (isSelected) 1.5.dp else 0.dp
    // The caller's modifier comes first, then background, border, clip and clickable, and only
    // then the inner padding. That order keeps the ripple clipped to the rounded card and covering
    // its padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))
            .border(strokeWidth, boxColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) {
                // Same status test as the colours. Blocked and LimitExceeded cards send
                // InfoClicked, which needs a non-null info or the tap throws. Other statuses send
                // PeriodSelected, so these two statuses cannot be selected from the card.
                if (option.status != PeriodOption.Status.Blocked && option.status != PeriodOption.Status.LimitExceeded) {
                    clickAction(PaymentAction.PeriodSelected(option))
                } else {
                    clickAction(PaymentAction.InfoClicked(option.info!!))
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = option.title,
            style = HeadlineTextStyles.TitleStyleSet.emphasis
                .copy(color = textColor, fontSize = 14.sp),
        )
        val status = option.status
        // The right-hand label uses the same two-status split as the click handler: a blocked
        // label with an icon, or the monthly payment.
        if (status == PeriodOption.Status.Blocked || status == PeriodOption.Status.LimitExceeded) {
            renderBlockedOption(textColor, option, clickAction)
        } else {
            renderPaymentLabel(textColor, option, state)
        }

    }
}

@Composable
fun renderBlockedOption(
    textColor: Color,
    option: PeriodOption,
    clickAction: (PaymentAction) -> Unit,
) {
    // A tap on this label is handled by its own clickable, which sends the same InfoClicked action
    // as the surrounding card. Either tap target therefore opens the same info.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) { clickAction(PaymentAction.InfoClicked(option.info!!)) },
    ) {

        Text(
            text = stringResource(id = R.string.cydato_payment_option_blocked),
            style = HeadlineTextStyles.TitleStyleSet.emphasis.copy(
                color = textColor,
                fontSize = 14.sp,
            ),
            lineHeight = 18.sp,
        )

        // The question icon is decorative, so it has no content description; the text beside it
        // carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_question_18),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 7.dp, top = 1.dp)
                .size(18.dp),
        )
    }
}

/**
 * Unauthorized state picks a different string resource. Both strings receive the formatted
 * monthlyPayment, which must be non-null.
 */
@Composable
fun renderPaymentLabel(textColor: Color, option: PeriodOption, state: PaymentState) {
    val resource = if (state == PaymentState.Unauthorized) {
        R.string.cydato_payment_unathorized
    } else {
        R.string.cydato_payment
    }
    Text(
        text = stringResource(id = resource, formatPrice(option.monthlyPayment!!.toDouble())),
        style = HeadlineTextStyles.TitleStyleSet.emphasis
            .copy(color = textColor, fontSize = 14.sp),
    )
}

/**
 * Shown for InsufficientFunds: a hairline divider, the available balance row, then a red hint.
 * availableBalance must be non-null.
 */
@Composable
fun renderLimitExceeded(option: PeriodOption) {
    Divider(
        color = colorResource(id = R.color.light_border_emphasis_on_primary),
        thickness = 0.33.dp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        formatText(text = stringResource(id = R.string.cydato_limit_available_hint))
        formatText(text = stringResource(id = R.string.cydato_order_amount, formatPrice(option.availableBalance!!.toDouble())))
    }
    formatText(
        text = stringResource(id = R.string.cydato_limit_exceeded_hint),
        modifier = Modifier.padding(top = 10.dp),
        color = colorResource(id = R.color.red_error),
    )
}

/**
 * Shows the available limit for an available cydato option.
 */
@Composable
fun renderAvailable(option: PeriodOption) {
    // Same divider and balance row as renderLimitExceeded, but the amount is in the success colour
    // and no warning follows.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        color = colorResource(id = R.color.light_border_emphasis_on_primary),
        thickness = 0.33.dp,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        formatText(text = stringResource(id = R.string.cydato_limit_available_hint))
        val color = colorResource(id = R.color.light_text_success)
        formatText(
            text = stringResource(
                id = R.string.cydato_order_amount,
                formatPrice(option.availableBalance!!.toDouble()),
            ),
            color = color,
        )
    }
}

/** Returns the price with space-separated thousands and a comma as decimal separator. */
fun formatPrice(price: Double): String {
    // Starts from English symbols and overrides both separators, so output does not change with
    // the device locale.
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = ' '
    // The pattern groups by three digits and keeps at most two fraction digits, dropping trailing
    // zeros. For example, 1002030.0 gives "1 002 030", 1234.5 gives "1 234,5", and 99666.789
    // rounds to "99 666,79".
    return DecimalFormat("###,###.##", symbols).format(price)
}
