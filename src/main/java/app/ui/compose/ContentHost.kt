/*
 * Renders the given composable content inside a BottomSheetHost wrapper.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import sheet.BottomSheetHost

@Composable
fun setContent(content: @Composable () -> Unit) {
    BottomSheetHost {
        content()
    }
}
