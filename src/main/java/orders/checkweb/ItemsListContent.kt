/*
 * Composable row for orders[index]. When CheckItem reports a chosen check, it asks the view
 * model's router to open the order check webview screen with that check's url and the view model's
 * scope id.
 */
package orders.checkweb

import androidx.compose.runtime.Composable
import app.navigation4.FragmentScreen
import app.ordercheck.OrderCheck
import bi0.OrderChecksViewModel
import app.scope.UrlScopeInitializer

private class ItemsListContent(
    private val orders: List<OrderCheck>,
    private val webviewDelegate: OrderChecksViewModel,
) : @Composable d0.d_2.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: d0.d_2,
        index: Int,
    ) {
        // Only index selects the order; itemScope is not read.
        CheckItem(orders[index]) { checkUrl ->
            webviewDelegate.router.navigateTo(
                FragmentScreen(
                    "order_check_webview_screen",
                    UrlScopeInitializer(
                        checkUrl.url,
                        webviewDelegate.scopeId,
                    ),
                ),
                true,
            )
        }
    }
}
