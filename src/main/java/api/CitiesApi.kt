package api

import com.caltetix.android.ui.cities.data.model.CityItem
import retrofit2.http.GET
import ru.mivevik.utils.payload.EnvelopedPayload

/** The cities the shop delivers to. */
interface CitiesApi {
    @EnvelopedPayload
    @GET("main/cities")
    suspend fun getCities(): List<CityItem>
}
