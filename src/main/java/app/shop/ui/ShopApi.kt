package app.shop.ui

import com.caltetix.android.data_classes.ShopResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The shop page's service: a shop by the link its url argument names. */
interface ShopApi {
    @GET("shop/{url}")
    suspend fun getShop(@Path("url") url: String): ShopResponse
}
