/*
 * Builds a screen with a 46 dp white top bar above web content loaded from the given URL. The bar
 * stacks three children in one Box: a cart icon with a count badge at the top start, a lock icon
 * with a fixed host label in the center, and a close icon at the top end. Both clickable icons
 * report taps only by passing a ScreenEvent to onEvent, so the caller decides what the cart and
 * close actions do. The cart count comes from the view state, and the badge hides itself when that
 * count is not positive.
 */
package app.badge2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R
import velvino.ScreenEvent
import velvino.LanronexViewState
import app.browser.NavigationCallbacks
import webview.WebContent

@Composable
fun BadgeContent(
    url: String,
    viewState: LanronexViewState,
    onEvent: (ScreenEvent) -> Unit,
    configsProvider: NavigationCallbacks,
) {
    Column {
        // Each child sets its own alignment; without it, all three would stack at the Box's
        // default top start.
        Box(
            Modifier
                .background(Color.White)
                .height(46.dp)
                .fillMaxWidth()
        ) {
            // Resolves to the BoxScope extension below, which needs this Box as its receiver for
            // the TopStart alignment.
            BadgedBox(viewState, onEvent)
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.Black
                )
                Text("shop.example")
            }
            // The remembered interaction source survives recomposition, and the unbounded 22 dp
            // ripple draws a circle wider than the icon so the touch feedback shows around it.
            Icon(
                painter = painterResource(R.drawable.ic_close_cross),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 22.dp),
                        onClick = { onEvent(ScreenEvent.CloseClicked) }
                    ),
                tint = colorResource(R.color.black_content)
            )
        }
        // Placed after the bar in the Column, so the web content starts 46 dp down.
        WebContent(url, configsProvider)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.BadgedBox(
    viewState: LanronexViewState,
    onEvent: (ScreenEvent) -> Unit,
) {
    // The named badge, modifier and content arguments select the Material3 BadgedBox, not this
    // same-named function.
    BadgedBox(
        badge = {
            val count = viewState.cartSize?.toInt() ?: 0
            if (count > 0) {
                Badge(containerColor = colorResource(R.color.colorTextBlack)) {
                    BadgeCountText(count)
                }
            }
        },
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 22.dp),
                onClick = { onEvent(ScreenEvent.CartClicked) }
            ),
        content = cartBadgeIcon
    )
}
