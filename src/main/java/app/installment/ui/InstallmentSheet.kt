/*
 * Draws an installment payment-option sheet whose content follows a loading, success or failure
 * state. InstallmentSheet builds a rounded, scrollable surface, and StateContent picks what goes
 * inside it from the state. InstallmentContent stacks the logo, subtitle, numbered plan steps,
 * status lines and buttons, and a grabber and close icon sit on top. The only state held here is
 * scroll and click-interaction state. Every click goes back to the caller's lambdas, with URLs
 * taken from PopupData.
 */
package app.installment.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import textstyles.TitleStyleSet
import installment.ui.InstallmentLimitUi
import installment.ui.PlanUi
import installment.ui.PopupData
import installment.popup.PaymentOptionState
import ru.mivevik.feature.change.language.data.model.AppLanguage
import uz.uzum.app.R

@Composable
internal fun InstallmentSheet(
    close: () -> Unit,
    state: PaymentOptionState,
    elevation: Float,
    repeatRequestAction: () -> Unit,
    openAuthorization: () -> Unit,
    openMoreInfoLink: (String) -> Unit,
    openCydatoLink: (String) -> Unit,
) {
    val scrollState = rememberScrollState()
    // animateContentSize eases size changes over 200 ms with an ease-out curve, for example when
    // loading content gives way to the taller success content. Only the top corners are rounded,
    // which fits a sheet anchored to the bottom edge.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(
                tween(durationMillis = 200, easing = CubicBezierEasing(0f, 0f, 0.58f, 1f))
            ),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        // verticalScroll(scrollState) scrolls the whole Box, so the grabber and close icon move
        // with the content rather than staying pinned. The scrollable modifier gets its own
        // freshly remembered state, which nothing else reads.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .scrollable(rememberScrollState(), Orientation.Vertical)
                .verticalScroll(scrollState),
        ) {
            // StateContent is emitted first so that the grabber and close icon, emitted later in
            // the same Box, draw over it.
            StateContent(
                state = state,
                elevation = elevation,
                onRepeatRequest = repeatRequestAction,
                onOpenAuthorization = openAuthorization,
                onOpenMoreInfo = openMoreInfoLink,
                onOpenCydato = openCydatoLink,
            )
            Grabber(modifier = Modifier.align(Alignment.TopCenter))
            CloseButton(modifier = Modifier.align(Alignment.TopEnd), onClose = close)
        }
    }
}

@Composable
private fun StateContent(
    state: PaymentOptionState,
    elevation: Float,
    onRepeatRequest: () -> Unit,
    onOpenAuthorization: () -> Unit,
    onOpenMoreInfo: (String) -> Unit,
    onOpenCydato: (String) -> Unit,
) {
    // screenHeightDp is an Int and elevation a Float, so the result is a plain Float, not a Dp.
    // For example, 800 * 0.5 gives 400f. Loading and error content receive it; success content
    // does not.
    val screenHeight = LocalConfiguration.current.screenHeightDp * elevation
    // Each state maps to one content composable. The success branch turns isUserAuthorized into
    // showAction and wires the authorization callback as the secondary click.
    when (state) {
        is PaymentOptionState.Loading -> LoadingContent(screenHeight)
        is PaymentOptionState.Success -> {
            InstallmentContent(
                language = state.appLanguage,
                showAction = state.isUserAuthorized,
                onSecondaryClick = onOpenAuthorization,
                onMoreInfoClick = onOpenMoreInfo,
                onCydatoClick = onOpenCydato,
                data = state.popupData,
            )
        }
        is PaymentOptionState.Fail -> ErrorContent(
            padding = screenHeight,
            error = state.error,
            repeatRequestAction = onRepeatRequest,
        )
    }
}

@Composable
private fun InstallmentContent(
    language: AppLanguage?,
    showAction: Boolean,
    onSecondaryClick: () -> Unit,
    onMoreInfoClick: (String) -> Unit,
    onCydatoClick: (String) -> Unit,
    data: PopupData,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
    ) {
        // The vertical rhythm is 34 dp, then the logo, 28, subtitle, 32, steps, 32, statuses, 24,
        // the more-info button, an optional 12 dp plus the action button, and 16 dp at the bottom.
        Spacer(modifier = Modifier.height(34.dp))
        // Only AppLanguage.Russian selects the ru logo. Every other language, including a null
        // language, falls through to the uz logo.
        val logo = if (language is AppLanguage.Russian) {
            R.drawable.installment_logo_ru
        } else {
            R.drawable.installment_logo_uz
        }
        Image(
            painter = painterResource(logo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(28.dp))
        SubtitleText(modifier = Modifier.align(Alignment.CenterHorizontally), data = data)
        Spacer(modifier = Modifier.height(32.dp))
        StepList(data = data)
        Spacer(modifier = Modifier.height(32.dp))
        StatusList(data)
        Spacer(modifier = Modifier.height(24.dp))
        // data.link is passed in as the button's text parameter, but the button only hands it back
        // through onClick. The visible label comes from a string resource.
        MoreInfoButton(
            text = data.link,
            onClick = onMoreInfoClick,
        )
        // The action button is shown unless the user already has a limit, or whenever a limit is
        // available to apply for.
        if (!data.hasInstallmentLimit || data.isInstallmentLimitAvailable) {
            Spacer(modifier = Modifier.height(12.dp))
            // Authorized users are sent to data.cardLink; anyone else gets the authorization
            // flow, so the link is never opened for an unauthorized user.
            ActionButton(
                onClick = {
                    if (showAction) {
                        onCydatoClick(data.cardLink)
                    } else {
                        onSecondaryClick()
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun SubtitleText(modifier: Modifier, data: PopupData) {
    Text(
        modifier = modifier,
        text = data.subtitle,
        color = colorResource(id = R.color.text_secondary),
        style = TitleStyleSet.Secondary.regular,
    )
}

@Composable
private fun StatusList(data: PopupData) {
    // Each description becomes one icon-and-text row, in list order.
    data.descriptions.forEachIndexed { index, it ->
        StatusItem(it)
        // Spacing goes only between items; an empty descriptions list draws nothing, and the
        // trailing 24 dp spacer in the caller still applies.
        if (index < data.descriptions.size - 1) Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun StatusItem(item: InstallmentLimitUi) {
    // An item without the exclamation mark gets the checkmark; the others show the attention icon.
    val icon = if (!item.showExclamationMark) R.drawable.checkmark else R.drawable.attention
    Row {
        Image(painter = painterResource(id = icon), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        // The 4 dp top padding shifts the message down relative to the icon at the row's top.
        Text(
            text = item.message,
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.text_secondary),
            style = TitleStyleSet.Secondary.regular,
        )
    }
}

@Composable
private fun StepList(data: PopupData) {
    // steps is nullable. A null list draws nothing here, and the 32 dp spacers around this call
    // still apply.
    val steps = data.steps
    steps?.forEachIndexed { index, item ->
        StepItem(item)
        // Dividers go only between steps, so three steps draw step, divider, step, divider, step.
        if (index < steps.size - 1) StickDivider()
    }
}

/**
 * Precondition: item.step must be between 1 and the number of PlanIcon entries; 0 or anything
 * larger makes the array lookup throw and the sheet fails to compose.
 */
@Composable
private fun StepItem(item: PlanUi) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // plan icons are numbered starting from 1
        Image(
            painter = painterResource(id = PlanIcon.values()[item.step - 1].resourceId),
            contentDescription = null,
        )
        // The 12 dp gap separates the numbered icon from the title and description column.
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(
                text = item.title,
                color = colorResource(id = R.color.text_primary),
                style = TitleStyleSet.Primary.emphasis,
            )
            // A null, empty or whitespace-only description drops both the text and its 4 dp
            // spacer, leaving only the title.
            if (!item.description.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = item.description,
                    color = colorResource(id = R.color.text_tertiary),
                    style = TitleStyleSet.Secondary.regular,
                )
            }
        }
    }
}

@Composable
private fun StickDivider() {
    // The stick image is offset 22 dp from the start and padded 9 dp above and below. That padding
    // sets the gap between consecutive step rows.
    Image(
        painter = painterResource(id = R.drawable.stick),
        contentDescription = null,
        modifier = Modifier.padding(start = 22.dp, top = 9.dp, bottom = 9.dp),
    )
}

@Composable
private fun MoreInfoButton(
    text: String,
    onClick: (url: String) -> Unit,
) {
    // Zero default and pressed elevation keep the button flat in both states. Zero content padding
    // lets the label use the full 52 dp height.
    Button(
        onClick = { onClick(text) },
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.more_info_button)),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(text = stringResource(id = R.string.installment_more_info))
    }
}

@Composable
private fun ActionButton(onClick: () -> Unit) {
    // This button has the same size, shape and flat elevation as MoreInfoButton and differs only
    // in colour and label. What a click does is decided by the caller in InstallmentContent.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.activated_view_element_color)
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(text = stringResource(id = R.string.installment_apply))
    }
}

@Composable
private fun CloseButton(modifier: Modifier, onClose: () -> Unit) {
    // The padding comes before clickable in the chain, so the click and ripple area covers only
    // the icon inside the padding. The ripple is bounded with a 12 dp radius. ContentScale.Inside
    // never enlarges the drawable beyond its own size.
    Image(
        painter = painterResource(id = R.drawable.close_button),
        contentDescription = null,
        modifier = modifier
            .padding(top = 16.dp, end = 10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, radius = 12.dp),
            ) { onClose() },
        contentScale = ContentScale.Inside,
    )
}

@Composable
private fun Grabber(modifier: Modifier) {
    // The caller aligns the grabber to the top centre of the sheet, and the 4 dp top padding keeps
    // it just off the rounded edge.
    Image(
        painter = painterResource(id = R.drawable.grabber),
        contentDescription = null,
        modifier = modifier.padding(top = 4.dp),
    )
}
