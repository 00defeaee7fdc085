/*
 * Renders the top banner by attaching the fragment's current trade-in model with a modifier from
 * h_2.e.
 */
package app.checkout3

import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TopBannerComposable(fragment: CheckoutFragment) {
    fragment.tradeInModel.value.attach(h_2.e(Modifier))
}
