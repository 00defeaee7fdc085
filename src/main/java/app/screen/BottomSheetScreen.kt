/*
 * Wraps caller content in one of three presentations, chosen by a ScreenType: inline, a dialog
 * card, or a modal bottom sheet. ScreenContent picks the presentation and hands BottomSheet values
 * to ModalSheetContent. Every path except EmptyScreen reports closing through onCloseListener. The
 * dialog does this on a dismiss request, and the sheet does it when it moves toward Hidden or when
 * its dismiss icon is tapped.
 */
package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetContent(
    screenType: ScreenType.BottomSheet,
    onCloseListener: () -> Unit,
    content: @Composable () -> Unit
) {
    // Hiding the sheet closes the screen; the half-expanded state is never accepted
    val confirmStateChange: (ModalBottomSheetValue) -> Boolean = remember(onCloseListener) {
        {
            // The callback runs while the change to Hidden is still being confirmed, so it fires
            // before the sheet has finished hiding.
            if (it == ModalBottomSheetValue.Hidden) onCloseListener()
            it != ModalBottomSheetValue.HalfExpanded
        }
    }
    // The sheet starts Expanded, so it is open on the first composition. With skipHalfExpanded,
    // the only states it can take are Expanded and Hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true,
        confirmValueChange = confirmStateChange
    )
    // The background slot is empty, so only the scrim and the sheet are shown.
    ModalBottomSheetLayout(
        content = {},
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = screenType.cornerRadius.dp,
            topEnd = screenType.cornerRadius.dp
        ),
        scrimColor = Color.Black.copy(alpha = 0.2f),
        sheetContent = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The drag handle is drawn only when dragIcon is non-null. It has no click
                // handling, because dragging is done by the sheet's own gestures.
                screenType.dragIcon?.let {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 6.dp),
                        painter = painterResource(it),
                        contentDescription = "Drag icon"
                    )
                }

                // Tapping this icon calls onCloseListener directly without animating the sheet to
                // Hidden. The remember keyed on the listener keeps one CloseAction instance until
                // the listener changes.
                screenType.dismissIcon?.let {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 20.dp, end = 14.dp)
                            .clickable(onClick = remember(onCloseListener) { CloseAction(onCloseListener) }),
                        painter = painterResource(it),
                        contentDescription = "Dismiss icon"
                    )
                }

                // Box stacks its children in order, so content is drawn over both icons and can
                // cover them unless it leaves room at the top.
                content()
            }
        }
    )
}

@Composable
fun ScreenContent(
    screenType: ScreenType,
    onCloseListener: () -> Unit,
    content: @Composable () -> Unit
) = when (screenType) {
    // The content is composed inline with no wrapper, so onCloseListener is never called here.
    ScreenType.EmptyScreen -> content()

    is ScreenType.Dialog -> {
        // Back presses or taps outside the dialog reach onCloseListener. The card fills the
        // dialog's width minus horizontalPadding dp on each side.
        Dialog(
            onDismissRequest = { onCloseListener() },
            content = {
                Card(
                    shape = RoundedCornerShape(screenType.cornerRadius.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = screenType.horizontalPadding.dp),
                    content = { content() }
                )
            }
        )
    }

    is ScreenType.BottomSheet -> {
        ModalSheetContent(
            screenType = screenType,
            onCloseListener = onCloseListener,
            content = content
        )
    }
}
