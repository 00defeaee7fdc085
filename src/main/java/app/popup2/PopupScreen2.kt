/*
 * Renders a popup as a rounded-top card built from a PopupModel, pairing each data section with
 * its matching theme section and stacking them top to bottom: optional cover, text block, inner
 * action, offer card and buttons. A close button and a drag handle sit over the scrolling box. The
 * host receives the card's measured height through setPeekHeight and the scroll offset through
 * setCurrentScroll. Button taps go out unchanged through onButtonClick.
 */
package app.popup2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.contact.DragHandle
import ru.mivevik.data.models.popup.PopupModel
import ru.mivevik.data.models.popup.data.PopupDataModel
import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel
import ru.mivevik.data.models.popup.theme.PopupThemeModel

@Composable
fun PopupContent(
    popupModel: PopupModel,
    close: () -> Unit,
    onButtonClick: (PopupDataButtonModel) -> Unit,
    setPeekHeight: (Int) -> Unit,
    setCurrentScroll: (Int) -> Unit
) {
    // Starts at offset 0 and is shared by verticalScroll and ScrollReporter, so the value reported
    // to the host is the same offset the content is drawn at.
    val scroll = rememberScrollState(0)

    val popupData: PopupDataModel = popupModel.popup
    val themeModel: PopupThemeModel = popupModel.theme

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { setPeekHeight(it.height) }
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .background(Color(themeModel.backgroundColor))
                .scrollable(
                    state = rememberScrollableState(
                        remember(setCurrentScroll, scroll) { ScrollReporter(setCurrentScroll, scroll) }
                    ),
                    orientation = Orientation.Vertical
                )
                .verticalScroll(scroll)
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            ) {
                popupData.coverImage?.let { cover ->
                    PopupText(url = cover)
                }

                TextBlock(
                    data = popupData.textBlock,
                    theme = themeModel.textBlockModel
                )

                PopupInnerAction(popupModel, onButtonClick)

                PopupOfferCard(
                    model = popupData.offer,
                    themeModel = themeModel.offer
                )

                PopupButtons(
                    buttons = popupData.buttons,
                    model = themeModel.buttons,
                    onButtonClick = onButtonClick
                )
            }

            // Placed after the Column in the Box, so it and the drag handle are drawn above the
            // content.
            CloseButton(close)

            DragHandle(Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun PopupInnerAction(
    popupModel: PopupModel,
    onButtonClick: (PopupDataButtonModel) -> Unit
) {
    // Both lets must succeed. With inner-action data but no inner-action theme, or the reverse,
    // nothing is drawn. The popup's buttons theme is passed along with the inner-action theme.
    popupModel.popup.innerAction?.let { data ->
        popupModel.theme.innerAction?.let { theme ->
            PopupContent(data, theme, popupModel.theme.buttons, onButtonClick)
        }
    }
}
