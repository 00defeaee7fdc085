package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** The design system's host for a screen's Compose content; the callers hand it only the content. */
@Composable
fun BottomSheetHost(content: @Composable () -> Unit) {
    Box { content() }
}
