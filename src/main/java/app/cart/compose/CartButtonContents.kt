/*
 * Supplies fixed composable slot contents for cart and product buttons. Three are RowScope lambdas
 * for button bodies, and two are plain lambdas for the subscribed title and description. Each
 * lambda reads its strings, colors and drawables from resources when it is composed, and styles
 * its text with the shared TextStyles.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.TextStyles
import uz.uzum.app.R

/**
 * Because this is an object, each lambda is created once and the same instance is handed to every
 * caller.
 */
object CartButtonContents {

    // Button content: icon and text for going to the cart
    val goToCartButton: @Composable RowScope.() -> Unit = {
        Row {
            // The content description reuses the visible go_to_cart label, so the icon and the
            // text announce the same string.
            Icon(
                painter = painterResource(R.drawable.ic_go_to_cart),
                contentDescription = stringResource(R.string.go_to_cart),
            )
            // Here align resolves against the inner Row's scope, so the label is centred against
            // the icon's height, and the 4.dp horizontal padding separates it from the icon.
            Text(
                text = stringResource(R.string.go_to_cart),
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .align(Alignment.CenterVertically),
                style = TextStyles.Button.medium,
            )
        }
    }

    // Button content for unavailable state
    val unavailableButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.product_card_add_to_cart_unavailable_button_title),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(R.color.light_text_primary),
            style = TextStyles.Button.medium,
        )
    }

    // Text button content for closing
    val closeButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.close),
            color = colorResource(R.color.red_error),
            style = TextStyles.Title.small,
        )
    }

    // Title content for subscribed state
    val subscribedTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.product_subscribed),
            color = colorResource(R.color.gray_dk40),
            style = TextStyles.Title.small,
        )
    }

    // Description content for subscribed state
    val subscribedDescription: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.product_subscribed_description),
            color = colorResource(R.color.gray_dk8),
            style = TextStyles.Body.regular,
        )
    }
}
