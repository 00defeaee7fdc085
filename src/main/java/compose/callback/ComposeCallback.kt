/*
 * Pairs a composable render step with a toggle callback that receives motivation data and its
 * checked state.
 */
package compose.callback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.motivation.model.ProductMotivationData

interface ComposeCallback {

    @Composable fun render(modifier: Modifier)

    fun onToggle(
        motivationData: ProductMotivationData,
        isChecked: Boolean
    )
}
