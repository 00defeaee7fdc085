/*
 * Draws the cart icon tinted with the black content color; cartBadgeIcon wraps it as the badge's
 * content lambda.
 */
package app.badge2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import uz.uzum.app.R

@Composable
internal fun CartBadgeIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_cart_new),
        contentDescription = null,
        tint = colorResource(R.color.black_content)
    )
}
