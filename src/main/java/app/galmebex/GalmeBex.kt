/*
 * Composable component contract: Bind takes a ScopedState and an enabled flag, and Render emits UI
 * using a modifier.
 */
package app.galmebex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface GalmeBex {
    data class Args(val scopeId: String, val productId: Int)

    @Composable
    fun Render(modifier: Modifier)

    fun Bind(state: ScopedState, enabled: Boolean)
}
