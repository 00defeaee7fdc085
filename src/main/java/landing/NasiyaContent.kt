/*
 * Draws the landing from the view model's UiState. An error gives one centred retry button. A
 * loaded state shows the page above one full-width button for each entry of state.content. Each
 * button passes its own entry back through onAction.
 */
package landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pelmeto.WebNavigator
import pelmeto.rememberNavigatorState
import pepsi.PepsiAction
import pepsi.PepsiViewModel.UiState
import routing.PepsiRouter
import uz.uzum.app.R

/**
 * The installment landing: its page, then its buttons (sign-in only while the user has not signed
 * in from the landing). A failed load shows a retry button.
 */
@Composable
fun NasiyaContent(state: UiState, router: PepsiRouter, onAction: (PepsiAction) -> Unit) {
    when (state) {
        is UiState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // This is the only place a retry is offered; the loaded branch draws nothing for
            // RetryAction.
            Button(onClick = { onAction(PepsiAction.RetryAction) }) {
                Text(stringResource(R.string.error_view_retry_button_text))
            }
        }

        is UiState.Loaded -> Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the page all the height the buttons leave, so the buttons stay
            // below it at the bottom.
            WebNavigator(
                state = rememberNavigatorState(state.loadResult.url),
                modifier = Modifier.weight(1f),
            )
            // Buttons follow the order of state.content, and a repeated entry draws a repeated
            // button.
            state.content.forEach { action ->
                when (action) {
                    // Once loadResult.signedIn is true, the sign-in entry draws nothing, so the
                    // content list may still contain it.
                    PepsiAction.ClickAction -> if (!state.loadResult.signedIn) {
                        Button(onClick = { onAction(action) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.sign_in))
                        }
                    }

                    // The close button is drawn whatever the sign-in state.
                    PepsiAction.DismissAction ->
                        Button(onClick = { onAction(action) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.close))
                        }

                    PepsiAction.RetryAction -> Unit
                }
            }
        }
    }
}
