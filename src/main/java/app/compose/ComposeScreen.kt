/*
 * Screen contract: attach receives ProductsPreviewData, and the composable renderContent emits UI
 * within the given Modifier.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import products.preview.ProductsPreviewData

internal interface ComposeScreen {
    fun attach(id: ProductsPreviewData)

    @Composable
    fun renderContent(componentModifier: Modifier)
}
