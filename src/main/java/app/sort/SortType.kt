/*
 * Enumerates the sort choices, each with a title string resource, a sort field and an order
 * string, and maps each choice to a GraphQL Sort value.
 */
package app.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.search.input.Sort
import uz.uzum.app.R

@Parcelize
enum class SortType(val title: Int, val sort: String?, val order: String) : Parcelable {
    /**
     * DEFAULT has no sort field, and toGraphqlSort maps it to relevance, descending.
     */
    DEFAULT(R.string.filters_sort_by_default, null, SortOrder.ASC.value),
    CHEAP_FIRST(R.string.filters_sort_by_cheap_first, "price", SortOrder.ASC.value),
    EXPENSIVE_FIRST(R.string.filters_sort_by_expensive_first, "price", SortOrder.DESC.value),
    BY_RATING(R.string.filters_sort_by_rating, "rating", SortOrder.DESC.value),
    NEW_FIRST(R.string.filters_sort_by_new_first, "date", SortOrder.DESC.value),
    BY_ORDERS(R.string.filters_sort_by_number_of_orders, "orders", SortOrder.DESC.value);

    /**
     * The when has no else branch, so adding a constant without a mapping fails to compile.
     */
    fun toGraphqlSort(): Sort = when (this) {
        DEFAULT -> Sort.BY_RELEVANCE_DESC
        CHEAP_FIRST -> Sort.BY_PRICE_ASC
        EXPENSIVE_FIRST -> Sort.BY_PRICE_DESC
        BY_RATING -> Sort.BY_RATING_DESC
        NEW_FIRST -> Sort.BY_DATE_ADDED_DESC
        BY_ORDERS -> Sort.BY_ORDERS_NUMBER_DESC
    }

    /**
     * Supplies the order string stored in each constant above.
     */
    enum class SortOrder(val value: String) {
        ASC("ascending"), DESC("descending")
    }
}
