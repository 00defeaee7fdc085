package productpage

import category.CategoryInfo
import deals.DealList
import ru.mivevik.api.model.Product
import searchheader.SearchHeaderState

/**
 * One loaded page of a product list: its products, whether the search may hold adult content, the
 * total found, the day's deals, the category the search matched, the results header and the
 * search's id.
 */
class ProductsPage(
    val products: List<Product>,
    val isAdultContent: Boolean,
    val totalCount: Int,
    val offerCategories: DealList?,
    val currentCategory: CategoryInfo?,
    val categoryHeaderData: SearchHeaderState,
    val certificateId: String,
)
