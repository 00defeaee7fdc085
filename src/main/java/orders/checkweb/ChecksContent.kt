/*
 * Collects the view model's checks state and redraws whenever it changes, picking one of three
 * branches. Navigation runs only inside the tap handler, never while composing, so recomposing the
 * list never opens a screen.
 */
package orders.checkweb

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.Forward
import app.navigation4.FragmentScreen
import app.scope.UrlScopeInitializer
import bi0.OrderChecksViewModel
import ui.faq.ErrorScreen

/**
 * An order's checks: each row shows a check's title and date, and a tap opens the check's page in
 * the check webview screen (scoped by the view model's scopeId). A failed load shows the error.
 */
@Composable
fun ChecksContent(viewModel: OrderChecksViewModel) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // whatever state the view model holds.
    val state by viewModel.checksState.collectAsState()
    // Binding the value to current lets the smart casts to Failed and Loaded work, because a
    // delegated property cannot be smart-cast.
    when (val current = state) {
        is OrderChecksViewModel.ChecksState.Failed -> ErrorScreen(current.error) {}
        is OrderChecksViewModel.ChecksState.Loaded -> LazyColumn {
            // There is one row per check, in list order, and an empty list draws an empty column.
            items(current.checks) { check ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The FragmentScreen is found by its route key, and its initializer
                            // carries the check's URL together with the view model's scopeId.
                            viewModel.router.navigate(
                                Forward(
                                    FragmentScreen(
                                        "order_check_webview_screen",
                                        UrlScopeInitializer(check.url, viewModel.scopeId),
                                    ),
                                    true,
                                )
                            )
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    // The title is always shown.
                    Text(text = check.title)
                    // A check with no creation date shows only its title, with no empty second
                    // line.
                    check.creationDate?.let { Text(text = it) }
                }
            }
        }
        // Nothing is drawn while the checks are loading.
        OrderChecksViewModel.ChecksState.Loading -> {}
    }
}
