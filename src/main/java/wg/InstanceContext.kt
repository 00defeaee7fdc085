package wg

import search.suggest.ProductSuggest

/**
 * The product suggests' callbacks: clearing the viewed products, a tap on a product, and a product
 * shown at a position.
 */
class InstanceContext(
    val onClearProductsHistoryClick: () -> Unit,
    val onSuggestClick: (ProductSuggest) -> Unit,
    val onDisplayItem: (ProductSuggest, Int) -> Unit,
)
