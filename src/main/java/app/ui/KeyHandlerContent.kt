package app.ui

import androidx.compose.runtime.Composable

/**
 * The frame every Compose screen host draws its content in; no key handling of its own is known
 * from the callers, so the content is drawn as it is.
 */
@Composable
fun KeyHandlerContent(content: @Composable () -> Unit) {
    content()
}
