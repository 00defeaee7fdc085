package api

import com.caltetix.android.ui.cities.data.model.CityItem
import retrofit2.http.GET

/** The cities the shop delivers to. */
interface CitiesApi {
    @GET("main/cities")
    suspend fun getCities(): List<CityItem>
}
