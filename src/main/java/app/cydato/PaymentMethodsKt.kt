/*
 * Renders a payment-method picker with Jetpack Compose. PaymentOptionsContent collects the
 * selected method type and the selected Cydato period from two StateFlows, then draws a title row
 * with an optional raffle promotion and one PaymentMethodItem per method. Each item stacks
 * PaymentMethodHeader (radio or blocked icon, title, help icon, raffle points badge) over Content,
 * which picks a body by type and state: logo sections, Cydato period options or an error hint, a
 * disabled post-paid warning, or description hints with checkmarks. No selection is stored here.
 * Clicks go out through callbacks, and a new selection appears only after the flows emit it.
 */
package app.cydato

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.mivevik.feature.payment.methods.data.model.response.Motivation
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import ru.mivevik.feature.payment.methods.data.model.response.Promotion
import payment.options.PaymentMethod
import payment.options.PaymentOptions
import data.payment.PaymentMethod as PaymentMethodType
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale
import app.ui.textstyle.TextStyles12
import app.ui.textstyle.TextStyles14
import app.ui.textstyle.TextStyles18
import textstyles.BodyTextStyles
import textstyles.ButtonTextStyles
import androidx.compose.ui.platform.testTag
import app.contact.HtmlText
import app.visibility.trackShown
import uz.uzum.app.R

/**
 * Draws one checkmark icon beside one line of small gray text. Content's fallback branch calls it
 * once per entry in method.checkmarks.
 */
@Composable
fun CheckmarkText(text: String) {
    Column(
        modifier = Modifier
            .padding(start = 4.dp, top = 4.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_payment_checkmark),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
            )
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                style = TextStyles12.title.copy(
                    color = colorResource(id = R.color.gray_dk8),
                    fontSize = 11.sp
                )
            )
        }
    }
}

/**
 * The 36dp start padding is the header's 24dp radio or blocked icon plus the title's 12dp start
 * padding (24 + 12 = 36). This lines the hint up under the method title rather than under the
 * icon.
 */
@Composable
fun HintText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(start = 36.dp, top = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        style = TextStyles12.subtitle.copy(
            color = colorResource(id = R.color.gray_dk8),
            fontSize = 11.sp
        ),
    )
}

/**
 * The when branches are checked top to bottom and the first match wins. A type with its own branch
 * therefore never shows the description, blockDescription or checkmarks that the else branch
 * draws.
 */
@Composable
fun Content(
    method: PaymentMethod,
    periodOption: PeriodOption?,
    clickAction: (PaymentAction) -> Unit,
    onShownCydatoOption: (PeriodOption) -> Unit,
    onPostPaidPaymentDisabled: () -> Unit
) {
    when {
        // Checkout and Uzcard methods take their branch whatever their state is, and only
        // method.description goes to the logo section.
        method.type == PaymentMethodType.UZUMCHECKOUT -> {
            PaymentLogosSection.showLogos(method.description)
        }

        method.type == PaymentMethodType.UZCARD -> {
            CardLogosSection.showLogos(method.description)
        }

        // A Blocked Cydato skips this branch and falls through to else, which shows its
        // description and blockDescription instead of the period options.
        method.type == PaymentMethodType.UZUM_CYDATO && method.state != PaymentMethod.PaymentState.Blocked -> {
            /*Payments Error*/
            if (method.state == PaymentMethod.PaymentState.Error) {
                HintText(stringResource(id = R.string.cydato_error_hint))
            } else {
                // Every non-Blocked, non-Error Cydato state comes here, including null.
                // CydatoOptions then draws nothing for a null state.
                CydatoOptions(method, periodOption, clickAction, onShownCydatoOption)
            }
        }

        // Only a Disabled post-paid method takes this branch. A post-paid method in any other
        // state falls through to else.
        method.type == PaymentMethodType.POST_PAID && method.state == PaymentMethod.PaymentState.Disabled -> {
            // This runs as an effect, so it fires once per method entering this branch rather than
            // on every recomposition.
            LaunchedEffect(method) {
                onPostPaidPaymentDisabled()
            }
            // The warning shows only stateDetails.shortDescription. The plain description and
            // checkmarks are not drawn for this case.
            WarningText(method.stateDetails)
        }

        else -> {
            // When both description and blockDescription are set, they appear as two separate
            // hints in this order.
            method.description?.let {
                HintText(it)
            }
            method.blockDescription?.let {
                HintText(it)
            }
            // The 12dp gap is added only when checkmarks exist, so methods without checkmarks get
            // no trailing blank space.
            if (method.checkmarks.isNotEmpty()) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .background(Color.Transparent)
                )
            }
            method.checkmarks.forEach { checkMark ->
                CheckmarkText(checkMark)
            }
        }
    }
}

/**
 * Builds one card for a payment method: the header row on top and the type-specific body below.
 * The whole card is the click target for choosing the method.
 */
@Composable
fun PaymentMethodItem(
    method: PaymentMethod,
    selected: Boolean,
    onPaymentTypeChange: (PaymentMethod) -> Unit,
    onDescriptionClicked: (PaymentMethod) -> Unit,
    periodOption: PeriodOption?,
    clickAction: (PaymentAction) -> Unit,
    onShown: (PaymentMethod) -> Unit,
    onShownCydatoOption: (PeriodOption) -> Unit,
    onDisabledClick: () -> Unit = {},
    onPostPaidPaymentDisabled: () -> Unit = {}
) {
    // Only Unauthorized and Active methods accept card clicks, the same states in which the
    // header's radio is enabled. The value is remembered per method, so it is recomputed only when
    // an unequal method is passed.
    val isClickable = remember(method) {
        method.state == PaymentMethod.PaymentState.Unauthorized || method.state == PaymentMethod.PaymentState.Active
    }
    // Modifier order matters here. The 8dp top padding comes before clip and background, so it
    // spaces cards apart outside the rounded card. clickable comes after clip, so the ripple stays
    // within the rounded shape. The final 12dp padding is inner spacing inside the clickable area.
    // The test tag is the lowercased type string plus "_block", so a type printing as POST_PAID is
    // tagged post_paid_block.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(top = 8.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(colorResource(id = R.color.payment_method_background))
        .clickable(enabled = isClickable) {
            // Blocked, Disabled, Error and null-state cards never reach this, because clickable is
            // disabled for them.
            onPaymentTypeChange(method)
        }
        .trackShown(30, method.hashCode()) {
            onShown(method)
        }
        .padding(12.dp)
        .testTag(method.type.toString().lowercase(Locale.ROOT) + "_block")
    Column(modifier) {
        PaymentMethodHeader(method, selected, onDescriptionClicked, onDisabledClick)
        Content(
            method,
            periodOption,
            clickAction,
            onShownCydatoOption,
            onPostPaidPaymentDisabled
        )
    }
}

/**
 * Root of the picker. It turns the two selection flows into plain values and passes each item the
 * callbacks it needs, adapting a few of them to the item's narrower signatures.
 */
@Composable
fun PaymentOptionsContent(
    paymentOptions: PaymentOptions,
    onPaymentTypeChoose: (PaymentMethod, Boolean) -> Unit,
    onDescriptionClicked: (PaymentMethod) -> Unit,
    onPromotionClicked: (Promotion) -> Unit,
    selectedPaymentMethodFlow: StateFlow<PaymentMethodType?>,
    selectedCydatoOptionFlow: StateFlow<PeriodOption?>,
    clickAction: (PaymentAction) -> Unit,
    onShown: (PaymentMethod) -> Unit,
    onShownCydatoOption: (PeriodOption) -> Unit,
    onPostPaidPaymentDisabled: () -> Unit,
    onPromoInfoShown: () -> Unit,
    showDetailedWarningBottomSheet: (PaymentMethod) -> Unit
) {
    // collectAsState starts from the StateFlow's current value and recomposes this content on
    // every new emission.
    val selectedTypeState = selectedPaymentMethodFlow.collectAsState()
    val cydatoOption = selectedCydatoOptionFlow.collectAsState()
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 24.dp, horizontal = 16.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.payment_type_title),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .testTag("payment_type_block_title"),
                style = TextStyles18.title.copy(
                    color = colorResource(R.color.gray_dk40),
                    fontSize = 16.sp
                )
            )
            // Only the first promotion of the raffle type is used. A null promotions list, no
            // matching promotion, or a match with null text shows nothing next to the title.
            val promotion: Promotion? = paymentOptions.promotions?.firstOrNull {
                it.type == Promotion.PromotionType.RAFFLE_PAYMENT_OPTIONS_PROMOTION
            }
            promotion?.let { promo ->
                promo.text?.let { text ->
                    HtmlText(
                        text,
                        Modifier
                            .padding(start = 6.dp)
                            .clickable { onPromotionClicked(promo) }
                            .trackShown(30, promo.hashCode()) { onPromoInfoShown() }
                    )
                }
            }
        }
        // A method counts as selected when its type equals the selected type. A null selection
        // leaves every radio unselected, and two methods of the same type would both appear
        // selected.
        paymentOptions.paymentMethods.forEach { paymentMethod ->
            val selected = paymentMethod.type == selectedTypeState.value
            // Choosing a method here always reports false as the second argument. The
            // disabled-click lambda captures this loop's paymentMethod, so the bottom sheet opens
            // for the tapped method. Every item gets the same Cydato period, but only the Cydato
            // branch of Content uses it.
            PaymentMethodItem(
                paymentMethod,
                selected,
                { onPaymentTypeChoose(it, false) },
                onDescriptionClicked,
                cydatoOption.value,
                { clickAction(it) },
                onShown,
                onShownCydatoOption,
                { showDetailedWarningBottomSheet(paymentMethod) },
                onPostPaidPaymentDisabled
            )
        }
    }
}

/**
 * Lays out one row from left to right: a status icon or radio, the title, an optional help icon,
 * and an optional raffle points badge.
 */
@Composable
fun PaymentMethodHeader(
    paymentMethod: PaymentMethod,
    selected: Boolean,
    onDescriptionClicked: (PaymentMethod) -> Unit,
    onDisabledClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // This default text color is replaced only inside the badge branch below, and it is read
        // only by the badge texts.
        var pointsTextColor = R.color.colorPrimary
        // The blocked icon has the same 24dp size as the radio, so the title keeps the same
        // horizontal position in both cases.
        if (paymentMethod.state == PaymentMethod.PaymentState.Blocked) {
            Image(
                painter = painterResource(id = R.drawable.ic_payment_method_blocked),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .align(Alignment.CenterVertically)
            )
        } else {
            // With onClick set to null, the radio handles no taps of its own. Selection goes
            // through the card's clickable in PaymentMethodItem.
            RadioButton(
                selected = selected,
                onClick = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                enabled = paymentMethod.state == PaymentMethod.PaymentState.Active || paymentMethod.state == PaymentMethod.PaymentState.Unauthorized,
                colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.colorPrimary))
            )
        }
        // Active and Unauthorized titles use the dark color. Blocked, Disabled, Error and
        // null-state titles use the light gray.
        val titleColor = when (paymentMethod.state) {
            PaymentMethod.PaymentState.Active, PaymentMethod.PaymentState.Unauthorized -> R.color.gray_dk40
            else -> R.color.gray_lt8
        }
        // weight(1f) lets the title take all remaining width, which pushes the help icon and badge
        // to the end of the row.
        Text(
            text = paymentMethod.title,
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f)
                .align(Alignment.CenterVertically)
                .testTag(paymentMethod.type.toString().lowercase(Locale.ROOT)),
            style = TextStyles14.title.copy(
                color = colorResource(titleColor),
                fontSize = 13.sp
            )
        )
        if (paymentMethod.state == PaymentMethod.PaymentState.Disabled) {
            IconButton(onDisabledClick) {
            }
        }
        // The help icon shows only when detailsLink is non-null. A tap passes the whole method,
        // not the link, to onDescriptionClicked.
        if (paymentMethod.detailsLink != null) {
            Image(
                painter = painterResource(id = R.drawable.ic_question),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape)
                    .clickable {
                        onDescriptionClicked(paymentMethod)
                    },
                contentDescription = null
            )
        }
        // Raffle points badge
        val raffleMotivation = paymentMethod.motivations?.firstOrNull {
            it.type == Motivation.MotivationType.RAFFLE_EVENT
        }
        // The badge is drawn only when the first RAFFLE_EVENT motivation has non-null tickets.
        raffleMotivation?.tickets?.let { points ->
            val isCydato = paymentMethod.type == PaymentMethodType.UZUM_CYDATO
            // Badge background and point icon depend on type alone: Cydato gets the selected/light
            // art and every other type the deselected/dark art.
            val badgeBackground = if (isCydato) R.drawable.bg_raffle_points_selected
            else R.drawable.bg_raffle_points_deselected
            val pointIcon = if (isCydato) R.drawable.ic_raffle_point_light
            else R.drawable.ic_raffle_point_dark
            // Cydato always uses white text, even when Disabled. Other types switch to the
            // emphasis color only when Disabled and keep colorPrimary otherwise.
            if (isCydato) {
                pointsTextColor = R.color.white
            } else if (paymentMethod.state == PaymentMethod.PaymentState.Disabled) {
                pointsTextColor = R.color.light_border_emphasis_on_primary
            }
            // The tint depends on state alone, so a Disabled Cydato still gets its light icon
            // tinted.
            val iconTint: Color? = if (paymentMethod.state == PaymentMethod.PaymentState.Disabled) {
                colorResource(R.color.light_border_emphasis_on_primary)
            } else {
                null
            }
            // paint draws the badge drawable behind the row's contents. The padding around the
            // plus sign, count and icon controls how much of the drawable shows.
            Row(
                Modifier
                    .align(Alignment.CenterVertically)
                    .paint(painterResource(badgeBackground))
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "+",
                    style = ButtonTextStyles.Medium.regular.copy(
                        color = colorResource(pointsTextColor),
                        fontSize = 12.sp
                    )
                )
                // The ticket count is printed as is, after a literal plus sign, in the same color
                // as that sign.
                Text(
                    text = points.toString(),
                    modifier = Modifier.padding(horizontal = 1.dp),
                    style = ButtonTextStyles.Medium.regular.copy(
                        color = colorResource(pointsTextColor),
                        fontSize = 12.sp
                    )
                )
                // A null iconTint gives a null colorFilter, so the icon keeps its own colors in
                // every state except Disabled.
                Image(
                    painter = painterResource(pointIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .size(17.dp),
                    colorFilter = iconTint?.let { ColorFilter.tint(it) }
                )
            }
        }
    }
}

/**
 * Shows the short state description in the warning color. It uses the same 36dp indent as
 * HintText, so it lines up under the title.
 */
@Composable
fun WarningText(stateDetails: PaymentMethod.StateDetails) {
    Text(
        text = stateDetails.shortDescription,
        modifier = Modifier.padding(start = 36.dp, top = 4.dp),
        style = BodyTextStyles.Medium.bold.copy(
            color = colorResource(id = R.color.warning_text_color)
        )
    )
}

/**
 * Draws the Cydato period choices. A null state draws nothing at all. Otherwise params and
 * periodOptions must both be non-null, because the double-bang operators throw
 * NullPointerException during composition when either is missing.
 */
@Composable
fun CydatoOptions(
    method: PaymentMethod,
    periodOption: PeriodOption?,
    clickAction: (PaymentAction) -> Unit,
    onShownCydatoOption: (PeriodOption) -> Unit
) {
    if (method.state != null) {
        val periods = method.params!!.periodOptions!!
        // When called from Content, method.state here is never null, Blocked or Error. The
        // selected period and both callbacks are passed on unchanged.
        renderOptionList(
            options = periods,
            selectedPeriod = periodOption,
            state = method.state,
            clickAction = clickAction,
            onShownCydatoOption = onShownCydatoOption
        )
    }
}
