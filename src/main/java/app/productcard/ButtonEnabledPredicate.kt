package app.productcard

import product.list.ProductListViewState

class ButtonEnabledPredicate(private val state: ProductListViewState) : (Boolean) -> Boolean {
    /**
     * True only if value is true and adult content is not confirmed; null counts as not confirmed.
     */
    override fun invoke(value: Boolean) = value && state.isAdultConfirmed.invoke() != true
}
