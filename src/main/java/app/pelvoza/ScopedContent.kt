/*
 * Defines content that is first bound to scope data and then drawn as a composable.
 */
package app.pelvoza

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import belvifen.SeltaToData

interface ScopedContent {
    fun bindScope(data: SeltaToData)

    @Composable
    fun renderContent(modifier: Modifier)

    data class Args(val scopeId: String, val productId: Int)
}
