package app.search.productlist

import listing.ListItem as Product

/**
 * Screen states for a product list; Loading accepts any List, which lets it hold placeholders,
 * while Done requires an ArrayList.
 */
sealed class ProductsState {

    sealed class ProductsContent(
        open val products: List<Product>
    ) : ProductsState() {
        data class Loading(override val products: List<Product>) : ProductsContent(products)
        data class Done(override val products: ArrayList<Product>) : ProductsContent(products)
    }
}
