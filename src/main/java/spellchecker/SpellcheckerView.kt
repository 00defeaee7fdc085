/*
 * Contract for drawing the spellchecker block and pushing it a new state.
 */
package spellchecker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsatro.keanalytics.data_classes.ProductListType
import spellchecker.state.SpellcheckerState

interface SpellcheckerView {
    @Composable
    fun render(modifier: Modifier)

    fun setState(state: SpellcheckerState)
    /**
     * Carries a scope id and product list type.
     */
    data class Args(val scopeId: String, val productListType: ProductListType)
}
