/*
 * Draws the popup's centered text column: an optional subtitle, a title and optional plain text.
 * Each piece is coloured from its theme field, or from the gray_dk40 resource when that field or
 * the whole theme is null. Spacing depends on which pieces exist, and the whole block is dropped
 * when there is neither a subtitle nor plain text.
 */
package app.popup2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.typography.plainTextStyle
import app.typography.subtitleTextStyle
import app.typography.titleTextStyle
import ru.mivevik.data.models.popup.data.PopupDataTextBlockModel
import ru.mivevik.data.models.popup.theme.PopupThemeTextBlockModel
import uz.uzum.app.R

@Composable
fun TextBlock(
    data: PopupDataTextBlockModel,
    theme: PopupThemeTextBlockModel?
) {
    val plainText = data.plainText
    val maybeSubtitle = data.subtitle
    // A title alone is not enough: with subtitle and plainText both null, nothing is emitted, not
    // even the padding, although data.title is still present.
    if (maybeSubtitle == null && plainText == null) return

    val subtitle: String? = maybeSubtitle

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        subtitle?.let { sub ->
            val color = theme?.subtitle?.toInt()?.let(::Color)
                ?: colorResource(id = R.color.gray_dk40)
            Text(
                text = sub,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = subtitleTextStyle.copy(color = color, fontSize = 13.sp)
            )
        }

        run {
            val color = theme?.title?.toInt()?.let(::Color)
                ?: colorResource(id = R.color.gray_dk40)
            val mainText: String = data.title
            Text(
                text = mainText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (subtitle == null) 0.dp else 8.dp),
                textAlign = TextAlign.Center,
                style = titleTextStyle.copy(color = color, fontSize = 18.sp)
            )
        }

        plainText?.let { pt ->
            val color = theme?.plainText?.toInt()?.let(::Color)
                ?: colorResource(id = R.color.gray_dk40)
            Text(
                text = pt,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = plainTextStyle.copy(color = color, fontSize = 13.sp)
            )
        }
    }
}
