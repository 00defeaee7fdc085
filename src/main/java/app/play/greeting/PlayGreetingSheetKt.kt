/*
 * Shows a greeting bottom sheet with a centred title, a message, a confirm button and a close
 * icon. `showGreetingSheet` reports the sheet's measured height to the caller through
 * `setPeekHeight`. On each vertical scroll delta it reports the current scroll offset through a
 * `ScrollPeekHeightAdapter`. The confirm button and the close icon both call the same `close`
 * callback. The close icon and the drag handle are stacked in the `Box` on top of the padded
 * content column.
 */
package app.play.greeting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.contact.DragHandle
import textstyles.SubtitleCompactStyleSet
import textstyles.TitleStyleSet
import uz.uzum.app.R

@Composable
fun showGreetingSheet(
    close: () -> Unit,
    setPeekHeight: (Int) -> Unit,
    setCurrentScroll: (Int) -> Unit
) {
    val scrollState = rememberScrollState()

    Surface(
        modifier = Modifier.fillMaxWidth().onSizeChanged {
            // `it.height` is in pixels. It is reported each time the measured size changes,
            // including the first layout.
            setPeekHeight(it.height)
        }.wrapContentHeight(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        // Keyed on both values, so the adapter is rebuilt when the callback or the scroll state
        // changes; otherwise it would keep calling an old callback.
        val adapter = remember(setCurrentScroll, scrollState) {
            ScrollPeekHeightAdapter(setCurrentScroll, scrollState)
        }
        // The `scrollable` passes each delta to the adapter. The adapter returns 0, so it consumes
        // none of the delta; `verticalScroll(scrollState)` does the actual scrolling and holds the
        // offset the adapter reads.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .background(Color.Transparent)
                .scrollable(
                    state = rememberScrollableState(adapter),
                    orientation = Orientation.Vertical
                )
                .verticalScroll(scrollState)
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth()
                    .padding(top = 60.dp, bottom = 16.dp)
            ) {
                showGreetingText()
                showConfirmButton(close)
            }
            // Declared after the `Column`, so it draws above the content; it must be inside
            // `BoxScope` to use `align`.
            showCloseButton(close)
            DragHandle(modifier = Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun showConfirmButton(close: () -> Unit) {
    // Elevation is zero both at rest and when pressed, so the button stays flat.
    Button(
        onClick = close,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .height(48.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.activated_view_element_color)
        )
    ) {
        Text(text = stringResource(R.string.uzum_play_greeting_popup_button))
    }
}

/**
 * Declared as a `BoxScope` extension because `align(Alignment.TopEnd)` needs the enclosing `Box`.
 */
@Composable
fun BoxScope.showCloseButton(close: () -> Unit) {
    // The 40.dp box minus 8.dp of top and end padding leaves a 32.dp area. `clickable` comes after
    // the padding, so only that inner area takes clicks.
    Image(
        painter = painterResource(R.drawable.ic_close_fill),
        contentDescription = null,
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .padding(top = 8.dp, end = 8.dp)
            .align(Alignment.TopEnd)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, radius = 12.dp),
                onClick = { close() }
            ),
        contentScale = ContentScale.Inside
    )
}

/**
 * Both texts fill the width and are centred inside a 16.dp side inset.
 */
@Composable
fun showGreetingText() {
    val title = stringResource(R.string.uzum_play_greeting_popup_title)
    val message = stringResource(R.string.uzum_play_greeting_popup_message)
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TitleStyleSet.bold
        )
        // The 8.dp top padding separates the message from the bold title above it.
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = SubtitleCompactStyleSet.regular
        )
    }
}
