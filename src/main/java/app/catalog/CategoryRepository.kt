package app.catalog

import api.RootCategoryApi
import app.payment.api.RequestSender
import com.caltetix.android.ui.catalog.data.CategoryItem

/** The catalog view model's category tree, the payload of the back end's root categories. */
class CategoryRepository(private val api: RootCategoryApi) : RequestSender<List<CategoryItem>> {
    override suspend fun send(): List<CategoryItem> = api.getRootCategories().payload
}
