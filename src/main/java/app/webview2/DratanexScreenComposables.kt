/*
 * Compose UI for a web view screen driven by DratanexWebViewViewModel.UiState. DratanexScreen is
 * the entry point: it draws a white full-size box, applies screen insets, and picks the content
 * from the state. While loading it shows a spinner, on error a message with a retry button, and
 * once loaded WebViewScreen with the loaded data and config holder. Both the error view and the
 * web view report user actions through the same onAction callback that the caller passes in.
 */
package app.webview2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import textstyles.ButtonTextStyles
import ef.applyScreenInsets
import webaction.WebViewAction
import app.webview3.WebPermissionHolder
import uz.uzum.app.R
import uz.uzum.feature.dratanex.presentation.DratanexWebViewViewModel

/**
 * Centers an error message and a retry button inside 64dp of padding; a tap on the button sends
 * WebViewAction.Retry to onAction.
 */
@Composable
fun ErrorContent(onAction: (WebViewAction) -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .padding(64.dp)
        ) {
            // The message uses the regular body style recolored gray, and it is centered inside
            // the column.
            Text(
                text = stringResource(R.string.error_fetching_data),
                textAlign = TextAlign.Center,
                style = ButtonTextStyles.Body.regular.copy(color = colorResource(R.color.gray_dk40))
            )
            // The click lambda is remembered with onAction as its key, so it is rebuilt only when
            // the callback changes and not on every recomposition.
            Button(
                shape = RoundedCornerShape(12.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.button_color),
                    contentColor = colorResource(R.color.white)
                ),
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .align(Alignment.CenterHorizontally),
                onClick = remember(onAction) { { onAction(WebViewAction.Retry) } }
            ) {
                Text(
                    text = stringResource(R.string.error_view_retry_button_text),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    style = ButtonTextStyles.Body.regular.copy(color = colorResource(R.color.white))
                )
            }
        }
    }
}

/**
 * Fills the available space and centers an indeterminate progress indicator.
 */
@Composable
fun LoadingContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
internal fun DratanexScreen(
    state: DratanexWebViewViewModel.UiState,
    webViewConfigProvider: WebPermissionHolder,
    onAction: (WebViewAction) -> Unit
) {
    Box(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .fillMaxSize()
            .applyScreenInsets()
    ) {
        // Any state other than these three draws nothing inside the white box.
        when (state) {
            is DratanexWebViewViewModel.UiState.LoadingState -> LoadingContent()
            is DratanexWebViewViewModel.UiState.ErrorState -> ErrorContent(onAction)
            is DratanexWebViewViewModel.UiState.LoadedState ->
                WebViewScreen(state.dratanex, webViewConfigProvider, onAction)
            else -> Unit
        }
    }
}
