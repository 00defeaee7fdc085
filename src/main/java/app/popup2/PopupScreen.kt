/*
 * Builds a rounded popup card from a data model and its colour theme, stacking an optional promo
 * code block, countdown timer, message and action button in that order. Each section reads its own
 * part of the data model and draws nothing when that part is null. Colours are ARGB Ints from the
 * theme that fall back to a colour resource when absent. The timer holds its remaining
 * milliseconds in Compose state, ticks them down in a coroutine and formats them through the
 * shared timeFormat. Button clicks go back to the caller with the clicked button model.
 */
package app.popup2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter as ComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import ru.mivevik.data.models.popup.data.PopupDataInnerActionModel
import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel
import ru.mivevik.data.models.popup.theme.PopupThemeButtonModel
import ru.mivevik.data.models.popup.theme.PopupThemeInnerActionModel
import typography.BodyText
import typography.CaptionText
import typography.HeadlineText
import uz.uzum.app.R

/**
 * Shared formatter that turns a millisecond count into hours, minutes and seconds. The UTC zone
 * stops a local offset from being added, so 3,725,000 ms prints as 01 : 02 : 05.
 */
@JvmField
val timeFormat = SimpleDateFormat("HH : mm : ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

/**
 * Entry composable for the popup body. theme supplies the card and text colours, while the button
 * takes its colours from the separate, nullable themeButton.
 */
@Composable
fun PopupContent(
    data: PopupDataInnerActionModel,
    theme: PopupThemeInnerActionModel,
    themeButton: PopupThemeButtonModel?,
    onButtonClick: (PopupDataButtonModel) -> Unit
) {
    // Outer card inset by 16 dp on start, top and end only, with no bottom padding. Its fill is
    // theme.background, or the white resource when that is null.
    Surface(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color(theme.background ?: colorResource(R.color.white).toArgb())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // Call order fixes the vertical order of the sections. A section whose data is null
            // takes no space, and its padding goes with it.
            CodeBlock(data, theme)
            Timer(data, theme)
            Message(data, theme)
            Button(data, themeButton, onButtonClick)
        }
    }
}

/**
 * Shows a centred caption label above the promo code in larger headline type. Each one is coloured
 * from themeInner.codeBlock when present, otherwise colorTextBlack.
 */
@Composable
fun CodeBlock(
    model: PopupDataInnerActionModel,
    themeInner: PopupThemeInnerActionModel
) {
    // Held in a local so the null check below smart-casts it for the reads inside.
    val codeBlock = model.codeBlock
    if (codeBlock != null) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = codeBlock.label,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = CaptionText.style.copy(
                    color = Color(themeInner.codeBlock?.label ?: colorResource(R.color.colorTextBlack).toArgb()),
                    fontSize = 11.sp
                )
            )
            Text(
                text = codeBlock.promocode,
                modifier = Modifier.padding(top = 4.dp).fillMaxWidth().wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = HeadlineText.style.copy(
                    color = Color(themeInner.codeBlock?.promocode ?: colorResource(R.color.colorTextBlack).toArgb()),
                    fontSize = 24.sp
                )
            )
        }
    }
}

/**
 * Renders contextualPlainText as a centred 13 sp body line with 16 dp bottom padding. Nothing is
 * drawn when the text is null.
 */
@Composable
fun Message(
    model: PopupDataInnerActionModel,
    themeInner: PopupThemeInnerActionModel
) {
    val message = model.contextualPlainText
    if (message != null) {
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = BodyText.style.copy(
                color = Color(themeInner.contextualPlainText ?: colorResource(R.color.colorTextBlack).toArgb()),
                fontSize = 13.sp
            )
        )
    }
}

/**
 * Draws contextualAction as a full-width, flat button and passes that same model to onButtonClick
 * when it is tapped.
 */
@Composable
fun Button(
    model: PopupDataInnerActionModel,
    themeButton: PopupThemeButtonModel?,
    onButtonClick: (PopupDataButtonModel) -> Unit
) {
    val button = model.contextualAction
    if (button != null) {
        // Both colours come from the button's style and the optional button theme. When a lookup
        // returns null, it falls back to colorTextBlack.
        val buttonColor =
            getButtonColor(
                button.style,
                themeButton
            )
                ?: colorResource(R.color.colorTextBlack).toArgb()
        val textColor =
            getButtonTextColor(
                button.style,
                themeButton
            ) ?: colorResource(R.color.colorTextBlack).toArgb()
        // The qualified name picks the Material button rather than this file's own Button
        // composable. The background colour is set both on the clipped modifier and through
        // buttonColors, and both elevations are zero, so no shadow is drawn.
        androidx.compose.material.Button(
            onClick = { onButtonClick(button) },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(buttonColor)),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(buttonColor)),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
        ) {
            ButtonLabel(button = button, color = textColor)
        }
    }
}

/**
 * Shows timerBlock's remain label and, beneath it, a row with a timer icon beside a live
 * countdown.
 */
@Composable
fun Timer(
    model: PopupDataInnerActionModel,
    themeInner: PopupThemeInnerActionModel
) {
    val timer = model.timerBlock
    if (timer != null) {
        // One colour is shared by the icon tint and the digits, so both follow
        // themeInner.timerBlock.timer.
        val timerColor: Int = themeInner.timerBlock?.timer ?: colorResource(R.color.colorTextBlack).toArgb()
        Column(modifier = Modifier.padding(top = 16.dp)) {
            Text(
                text = timer.remainLabel,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = CaptionText.style.copy(
                    color = Color(themeInner.timerBlock?.remainLabel ?: colorResource(R.color.colorTextBlack).toArgb()),
                    fontSize = 11.sp
                )
            )
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                        painter = painterResource(id = R.drawable.ic_timer),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                        colorFilter = ComposeColorFilter.tint(color = Color(
                            timerColor
                        ))
                )
                // Remaining milliseconds, kept across recompositions by remember. Each write makes
                // the Text below redraw with the new value.
                var secondsRemaining by remember { mutableStateOf(timer.timerInMs) }
                // Counts the remaining time down once per second
                produceState(initialValue = timer.timerInMs) {
                    // produceState starts this loop once when the timer enters composition and
                    // cancels it when the timer leaves, so the countdown stops with the popup.
                    while (secondsRemaining > 0) {
                        delay(1000)
                        // Clamping at zero ends the loop on a count that is not a whole number of
                        // seconds. For example, 2500 goes to 1500, then 500, then 0 instead of
                        // -500.
                        secondsRemaining = (secondsRemaining - 1000).coerceAtLeast(0)
                    }
                }
                // The fixed 140 dp width keeps the row's size independent of the digits shown.
                Text(
                    text = timeFormat.format(secondsRemaining),
                    textAlign = TextAlign.Start,
                    style = HeadlineText.style.copy(
                        color =

                            Color(

                                timerColor

                            ),

                        fontSize = 24.sp
                    ),

                    modifier =
                        Modifier
                            .width(140.dp)
                            .padding(start = 8.dp)
                            .fillMaxHeight()
                )
            }
        }
    }
}
