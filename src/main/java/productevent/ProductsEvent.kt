package productevent

/**
 * What a products list's title sends: a tap on the category it names.
 */
sealed interface ProductsEvent {
    data class CategoryClick(val categoryId: Long) : ProductsEvent
}
