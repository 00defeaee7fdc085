/*
 * Waits until the recommendations product sheet for this product returns, then rebinds every row
 * of the list.
 */
package app.dorrano

import ru.mivevik.api.model.Product

class ProductCardOpener(
    private val fragment: DorraNoFragment,
    private val product: Product
) {
    suspend fun open() {
        fragment.recommendations.awaitProductSheet(
            fragment.requireActivity(), product
        )

        fragment.listAdapter.notifyDataSetChanged()
    }
}
