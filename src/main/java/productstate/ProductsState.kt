package productstate

/**
 * The title over a products list: what it counts (products, categories) and, where the title names
 * a category, that category's id and name.
 */
sealed interface ProductsState {
    data class OfferState(val productsCount: Int) : ProductsState

    data class TitleState(val title: String, val productsCount: Int) : ProductsState

    data class FoundTitleState(
        val productsCount: Int,
        val categoryId: Long,
        val categoryName: String,
    ) : ProductsState

    data class SearchResultState(val productsCount: Int, val categoryCount: Int) : ProductsState

    data class SearchSummaryState(
        val productsCount: Int,
        val categoryId: Long,
        val categoryName: String,
    ) : ProductsState
}
