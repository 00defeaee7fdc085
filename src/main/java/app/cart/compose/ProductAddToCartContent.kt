/*
 * Draws a product's bottom add-to-cart bar in Jetpack Compose from a ProductAddToCartViewState and
 * reports each user action upward as a CartEvent through one onEvent callback.
 * ProductAddToCartContent lays out the price text and then ProductAddToCartState, which picks
 * either an add button (with an outlined spinner button behind it in the classic design) or a
 * minus/field/plus counter. None of these functions keep state of their own: each recomposition
 * reads flags from the view state. One-shot feedback (snackbars, haptics, a dialog) comes from
 * ProductAddToCartSingleEvents, which sends Dismiss or HideError so the owner can clear the flag
 * that raised it.
 */
package app.cart.compose

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.cart2.CartEvent
import app.cart2.ProductAddToCartViewState
import designsystem.AppTypography.BodyStyleSet
import designsystem.AppTypography.HeadlineStyleSet
import designsystem.CompactTypography.LabelStyleSet
import designsystem.CompactTypography.ParagraphStyleSet
import uz.uzum.app.R

/**
 * Despite its name, isAvailable acts as a loading flag: when true the button shows a 22dp progress
 * indicator instead of a title. The title is "+1" once count > 0 and the localized add-to-cart
 * string at 0. For example, count 0 shows the string and count 3 shows "+1".
 */
@Composable
fun AddToCartButton(
    isAvailable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int,
) {
    // Zero content padding lets the indicator and "+1" fit when the classic design shrinks the
    // button to 48dp.
    Button(
        onClick = {
            // Clicks are ignored while the progress indicator is shown
            if (!isAvailable) {
                onClick()
            }
        },
        modifier = modifier.fillMaxHeight(),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.colorPrimary),
        ),
        contentPadding = PaddingValues(all = 0.dp),
    ) {
        if (isAvailable) {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
                    .padding(vertical = 1.dp)
                    .align(Alignment.CenterVertically),
                color = colorResource(id = R.color.gray_lt20),
            )
        } else {
            val title = if (count > 0) {
                "+1"
            } else {
                stringResource(id = R.string.product_card_add_to_cart_title)
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(id = R.color.gray_lt20),
                style = HeadlineStyleSet.regular,
            )
        }
    }
}

/**
 * Bordered row of minus, amount field and plus that maps each control to a CartEvent. Minus is
 * active only while count > 0, and plus only while count < availableAmount. With availableAmount 5
 * and count 5, tapping plus sends MaxAmountReached instead of IncreaseAmount.
 */
@Composable
fun ProductCounter(
    availableAmount: Int,
    count: Int,
    isLoading: Boolean,
    onEvent: (CartEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    Row(
        modifier = modifier
            .fillMaxHeight()
            .border(1.dp, colorResource(id = R.color.gray_lt46), RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A tap on the inactive minus sends no event and only gives reject haptics. The REJECT
        // constant needs API 30, so older devices get LONG_PRESS.
        TextActionButton(
            text = "-",
            isEnabled = count > 0,
            onClick = { onEvent(CartEvent.DecreaseAmount) },
            onDisabledClick = {
                view.performHapticFeedback(
                    if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS
                )
            },
        )

        // While isLoading is true the field is replaced by a spinner, so the amount cannot be
        // edited until loading ends.
        QuantityInput(
            amount = count,
            isFocusedDisabled = isLoading,
            onFocusChanged = { onEvent(CartEvent.OnAmountFocused(it)) },
            onAmountChanged = { onEvent(CartEvent.OnAmountChanged(it)) },
            onFocusRequested = { onEvent(CartEvent.AmountInputDone) },
        )

        TextActionButton(
            text = "+",
            isEnabled = count < availableAmount,
            onClick = { onEvent(CartEvent.IncreaseAmount) },
            onDisabledClick = { onEvent(CartEvent.MaxAmountReached) },
        )
    }
}

/**
 * Shows the amount in a 68dp single-line numeric field. The value comes only from amount, so the
 * field shows just the text the owner feeds back after onAmountChanged. Parsing the string is left
 * to the receiver, and it may be empty. The Done action calls onFocusRequested first and then
 * clears focus, which in turn fires onFocusChanged(false).
 */
@Composable
fun QuantityInput(
    amount: Int,
    isFocusedDisabled: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    onAmountChanged: (String) -> Unit,
    onFocusRequested: () -> Unit,
) {
    // Only digits are passed on as the new amount
    val nonDigits = Regex("[^0-9]")
    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier
            .width(68.dp)
            .fillMaxHeight(),
    ) {
        if (isFocusedDisabled) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(22.dp)
                    .align(Alignment.Center),
                color = colorResource(id = R.color.gray_dk40),
            )
        } else {
            // Zero is shown as an empty field so the user can type a fresh number. For example, 0
            // gives "" and 12 gives "12".
            val textValue = if (amount == 0) "" else amount.toString()
            BasicTextField(
                value = textValue,
                onValueChange = { onAmountChanged(nonDigits.replace(it, "")) },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp)
                    .onFocusChanged { onFocusChanged(it.isFocused) },
                textStyle = LabelStyleSet.semiBold.copy(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onFocusRequested()
                        focusManager.clearFocus()
                    },
                ),
                singleLine = true,
            )
        }
    }
}

/**
 * Chooses between the add-button layout and the counter. The button branch is used when amount is
 * 0 and the counter is hidden, and always in the classic design. For example, non-classic with
 * amount 2 gives the counter, while classic with amount 2 gives the outlined spinner button plus a
 * 48dp add button.
 */
@Composable
fun ProductAddToCartState(
    view: View,
    viewState: ProductAddToCartViewState,
    onEvent: (CartEvent) -> Unit,
) {
    when {
        (viewState.amount == 0 && !viewState.isCounterShown) || viewState.isClassicDesign -> {
            Box(
                modifier = Modifier
                    .animateContentSize()
                    .padding(
                        top = 2.dp,
                        end = 16.dp,
                        bottom = 2.dp,
                    ),
            ) {
                // Box stacks its children, so this outlined button is drawn first and the add
                // button sits over its left side. The 60dp start padding keeps the two mostly side
                // by side. Tapping it sends GoToCartClick.
                if (viewState.isClassicDesign && viewState.amount > 0) {
                    LoadingIndicator(
                        onClick = { onEvent(CartEvent.GoToCartClick) },
                    )
                }
                // In the classic design the width animates between 124dp at amount 0 and 48dp
                // afterwards. Otherwise it stays fixed at 164dp. animateContentSize on the Box
                // lets the container follow the change.
                val buttonWidth = if (viewState.isClassicDesign) {
                    animateDpAsState(if (viewState.amount == 0) 124.dp else 48.dp).value
                } else {
                    164.dp
                }
                // AddToCartClick is sent first, then a keyboard-tap haptic. This lambda runs only
                // when isLoading is false.
                AddToCartButton(
                    isAvailable = viewState.isLoading,
                    onClick = {
                        onEvent(CartEvent.AddToCartClick)
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    },
                    modifier = Modifier.width(buttonWidth),
                    count = viewState.amount,
                )
            }
        }
        else -> {
            // Wraps onEvent so that only DecreaseAmount and IncreaseAmount add a LONG_PRESS
            // haptic. Other events, such as MaxAmountReached or the field events, pass through
            // without feedback.
            ProductCounter(
                availableAmount = viewState.availableAmount,
                count = viewState.amount,
                isLoading = viewState.isLoading,
                onEvent = {
                    onEvent(it)
                    if (it is CartEvent.DecreaseAmount || it is CartEvent.IncreaseAmount) {
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }
                },
                modifier = Modifier.padding(end = 16.dp),
            )
        }
    }
}

/**
 * The Button's enabled parameter is never set, so it always accepts taps. isEnabled only chooses
 * which callback runs and which text color is drawn.
 */
@Composable
fun TextActionButton(
    text: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit,
) {
    Button(
        onClick = { (if (isEnabled) onClick else onDisabledClick)() },
        modifier = Modifier
            .fillMaxHeight()
            .width(48.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
        ),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.white),
            disabledBackgroundColor = colorResource(id = R.color.transparent),
            disabledContentColor = colorResource(id = R.color.gray_80),
        ),
    ) {
        Text(
            text = text,
            color = if (isEnabled) {
                colorResource(id = R.color.gray_dk40)
            } else {
                colorResource(id = R.color.gray_80)
            },
            style = LabelStyleSet.medium,
        )
    }
}

/**
 * White button with a primary-color outline and a spinner as its only content. The click action
 * comes from the caller. Its 60dp start padding sets where it sits beside the add button in
 * ProductAddToCartState.
 */
@Composable
fun LoadingIndicator(
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 60.dp)
            .fillMaxHeight()
            .width(124.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.colorPrimary)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.white),
            contentColor = colorResource(id = R.color.colorPrimary),
        ),
        contentPadding = PaddingValues(all = 0.dp),
    ) {
        CircularProgressIndicator(
            color = colorResource(R.color.colorPrimary),
        )
    }
}

/**
 * Gray filled button with empty text that fills the height of the given modifier.
 * ProductAddToCartContent shows it when the product is not available, and tapping it there sends
 * OpenCart.
 */
@Composable
fun PlaceholderButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxHeight(),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.gray_98)
        )
    ) {
        Text(text = "")
    }
}

/**
 * Draws two lines: a hint line chosen from price and count, then the nominal price. An empty price
 * gives price_hint. A count above 1 gives items_in_cart when isInCart is true and
 * price_per_item_with_nominal otherwise. Any other case gives price_with_nominal. For example,
 * price "100", count 3 and isInCart false picks the per-item text.
 */
@Composable
fun PriceInfo(
    isInCart: Boolean,
    nominal: String,
    price: String,
    count: Int,
    modifier: Modifier = Modifier,
) {
    val priceHintTextId = when {
        price.isEmpty() -> R.string.price_hint
        count > 1 -> {
            when (isInCart) {
                true -> R.string.items_in_cart
                false -> R.string.price_per_item_with_nominal
            }
        }
        else -> R.string.price_with_nominal
    }

    Column(
        modifier = modifier,
    ) {
        // Both price and count are passed whichever id was picked. String formatting ignores
        // arguments a pattern does not reference, so every resource can be filled this way.
        Text(
            text = stringResource(
                id = priceHintTextId,
                /*amount*/
                price,
                /*count*/
                count,
            ),
            color = colorResource(id = R.color.gray_65),
            style = BodyStyleSet.medium.copy(
                textDecoration = if (price.isNotEmpty() && count <= 1) {
                    // Strike-through is applied only when a hint price exists and count ≤ 1. For
                    // example, price "100" with count 1 is crossed out, while the same price with
                    // count 2 is not.
                    TextDecoration.LineThrough
                } else {
                    TextDecoration.None
                },
            ),
        )
        Text(
            text = stringResource(
                id = R.string.price_with_nominal,
                /*amount*/
                nominal,
            ),
            color = colorResource(id = R.color.gray_dk40),
            style = ParagraphStyleSet.medium,
        )
    }
}

/**
 * Returns before anything is drawn when finalPrice is empty, and that includes the single-event
 * handling below. Otherwise a 52dp row shows either the price plus cart controls or a full-width
 * placeholder.
 */
@Composable
fun ProductAddToCartContent(
    snackbarHostState: SnackbarHostState,
    viewState: ProductAddToCartViewState,
    onEvent: (CartEvent) -> Unit,
) {
    if (viewState.finalPrice.isEmpty()) return
    val view = LocalView.current
    Row(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .height(52.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (viewState.isAvailable) {
            // isInCart receives isClassicDesign, price receives hintPrice and count receives the
            // cart amount.
            PriceInfo(
                isInCart = viewState.isClassicDesign,
                nominal = viewState.finalPrice,
                price = viewState.hintPrice,
                count = viewState.amount,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
            )
            // The weighted spacer takes the leftover width, pushing the cart controls to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            ProductAddToCartState(
                view = view,
                viewState = viewState,
                onEvent = onEvent,
            )
        } else {
            PlaceholderButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { onEvent(CartEvent.OpenCart) }
            )
        }
    }

    // Runs on every composition after the row, so any flag raised in the view state is handled
    // while the bar is visible.
    ProductAddToCartSingleEvents(
        view = view,
        snackbarHostState = snackbarHostState,
        viewState = viewState,
        onEvent = onEvent,
    )
}

/**
 * Each error flag starts a LaunchedEffect keyed by a constant string, so the effect is not
 * restarted by recompositions while the flag stays true. showSnackbar suspends until the snackbar
 * is dismissed or times out, and only then is Dismiss sent. If the flag turns false earlier, the
 * effect leaves composition and is cancelled, so Dismiss is not sent. Several flags can be true at
 * once, and SnackbarHostState shows their messages one at a time.
 */
@Composable
fun ProductAddToCartSingleEvents(
    view: View,
    snackbarHostState: SnackbarHostState,
    viewState: ProductAddToCartViewState,
    onEvent: (CartEvent) -> Unit,
) {
    val context = LocalContext.current
    if (viewState.isLoadingError) {
        LaunchedEffect(key1 = "LoadingError") {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.something_went_wrong),
            )
            onEvent(CartEvent.Dismiss)
        }
    }

    if (viewState.isMaxAmountError) {
        // This haptic call sits outside the effect, so it runs on every recomposition while
        // isMaxAmountError stays true, not just once.
        view.performHapticFeedback(
            if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS
        )
        LaunchedEffect(key1 = "MaxAmountError") {
            snackbarHostState.showSnackbar(
                message = context.getString(
                    R.string.max_amount_error,
                    /*amount*/
                    viewState.availableAmount,
                ),
            )
            onEvent(CartEvent.Dismiss)
        }
    }

    if (viewState.isSelectCharacteristicsError) {
        LaunchedEffect(key1 = "SelectCharacteristicsError") {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.select_all_characteristics),
            )
            onEvent(CartEvent.Dismiss)
        }
    }

    // The dialog stays composed as long as isScrollToTopNeeded is true. Both its OK button and an
    // outside dismissal send HideError.
    if (viewState.isScrollToTopNeeded) {
        ErrorDialog(
            onDismiss = { onEvent(CartEvent.HideError) },
        )
    }
}

/**
 * Alert with the generic error title, an empty body and one OK button. The confirm button and
 * onDismissRequest call the same onDismiss.
 */
@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.something_went_wrong))
        },
        text = {},
        shape = RoundedCornerShape(8.dp),
    )
}
