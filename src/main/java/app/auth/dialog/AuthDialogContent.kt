/*
 * Holds a title, colors, click callback and column content, and calling the instance as a
 * composable renders them through DialogHeader.
 */
package app.auth.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import theme.DialogColors

class AuthDialogContent(
    private val text: String,
    private val colors: DialogColors,
    private val onClick: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit
) {

    @Composable
    operator fun invoke() {
        DialogHeader(
            title = text,
            colors = colors,
            onClick = onClick,
            content = content
        )
    }
}
