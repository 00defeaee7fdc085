/*
 * Hosts the view-based ErrorView inside Compose and lets it fill the available space. factory
 * creates the view once, and update passes the current error and retry action to showError, both
 * on first composition and whenever recomposition supplies new values.
 */
package ui.faq

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.components2.ErrorViewState
import ru.mivevik.ui.components.ErrorView

@Composable
internal fun ErrorScreen(error: ErrorViewState, repeatRequestAction: () -> Unit) {
    AndroidView(
        factory = { context -> ErrorView(context) },
        modifier = Modifier.fillMaxSize(),
        update = { errorView ->
            errorView.showError(
                error,
                repeatRequestAction
            )
        }
    )
}
