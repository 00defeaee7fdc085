package app.productcard

import product.list.ProductListViewState

class ButtonEnabledPredicate(private val state: ProductListViewState) : (Boolean) -> Boolean {
    /**
     * True only if value is true and selection is not enabled; null counts as not enabled.
     */
    override fun invoke(value: Boolean) = value && state.isSelectionEnabled.invoke() != true
}
