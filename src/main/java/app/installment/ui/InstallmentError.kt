/*
 * Embeds the view-based ErrorView in Compose, at full width and a height of padding in dp.
 */
package app.installment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.components2.ErrorViewState

@Composable
fun ErrorContent(
    padding: Float,
    error: ErrorViewState,
    repeatRequestAction: () -> Unit,
) {
    // The factory creates the view once. The update block applies showError with the current error
    // and retry action, and it runs again when those values change.
    AndroidView(
        factory = { ErrorViewFactory(it) },
        modifier = Modifier
            .fillMaxWidth()
            .height(padding.dp),
        update = { errorView -> errorView.showError(error, repeatRequestAction) },
    )
}
