package api

import com.caltetix.android.data_classes.RootCategoryResponse
import retrofit2.http.GET

/** The catalog's category tree: the root categories, each with the categories under it. */
interface RootCategoryApi {

    @GET("main/root-categories/")
    suspend fun getRootCategories(): RootCategoryResponse
}
