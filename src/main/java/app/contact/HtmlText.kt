/*
 * Shows HTML-formatted text in Compose by hosting a classic TextView through AndroidView. The
 * markup is parsed with Html.fromHtml, using the mode-flag overload from API 24 on and the
 * one-argument overload below it. LinkMovementMethod lets links in the parsed spans respond to
 * taps.
 */
package app.contact

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import uz.uzum.app.R

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier
) {
    // The factory runs once per view; update applies the current text on each recomposition.
    AndroidView(factory = { context ->
        TextView(context)
            .apply {
                this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(text)
                }
                // Applied first, so the size, gravity and color set below override whatever the
                // style defines.
                this.setTextAppearance(R.style.Text_Body_Long)
                // TextView's float textSize setter takes scaled pixels, so 13.sp.value, which is
                // 13, gives 13sp text.
                this.textSize = 13.sp.value
                this.gravity = Gravity.START
                this.setTextColor(Color.parseColor("#141415"))
                this.movementMethod = LinkMovementMethod.getInstance()
            }
    }, update = { view ->
        view.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
    }, modifier = modifier
    )
}
