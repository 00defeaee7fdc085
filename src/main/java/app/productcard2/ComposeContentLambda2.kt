/*
 * Draws the fragment's left-side presenter content when invoked as a composable, passing it a
 * modifier built from the base Modifier by h_2.e.
 */
package app.productcard2

import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposeContentLambda2(private val fragment: ProductCardFragment) {
    @Composable
    operator fun invoke() {
        fragment.leftSidePresenter.Content(h_2.e(Modifier))
    }
}
