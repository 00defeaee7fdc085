/*
 * Opens a cart promotion's button link in the web view screen over HTTPS and draws the span
 * underlined in the button's text color.
 */
package app.cart

import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.fragments.Screens
import ru.mivevik.api.model.CartPromotion

class PromotionLinkSpan(
    private val promotion: CartPromotion,
    private val fragment: CartFragment,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Without a link the click does nothing.
        val link = promotion.cartButtonDto?.link ?: return
        var uri = Uri.parse(link)
        // Any other scheme, such as http, is replaced with https before navigating.
        if (uri.scheme != "https") {
            uri = uri.buildUpon().scheme("https").build()
        }
        val router = fragment.cartRouter
        val screen = Screens.featureFlags
        router.forward(
            Screens.webViewScreen(
                uri.toString(),
                promotion.name ?: "",
                null,
            ),
            true,
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        try {
            // Missing or unparsable colors throw here and fall back to the paint's default color.
            ds.color = Color.parseColor(promotion.cartButtonDto?.textColor)
        } catch (_: Exception) {
            // use default text color
        }
        ds.isUnderlineText = true
    }
}
