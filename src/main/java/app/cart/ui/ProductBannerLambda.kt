package app.cart.ui

import androidx.compose.runtime.Composable

private class ProductBannerLambda(
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Calls deleteAction with no arguments; changedFlags is not used here.
        deleteAction()
    }
}
