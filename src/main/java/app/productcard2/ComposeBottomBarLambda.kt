/*
 * Renders the fragment's topBadgeView composable, passing it the Modifier returned by h_2.e.
 */
package app.productcard2

import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposeBottomBarLambda(
    private val fragment: ProductCardFragment,
) {
    @Composable
    operator fun invoke() {
        fragment.topBadgeView.value(
            h_2.e(Modifier),
        )
    }
}
