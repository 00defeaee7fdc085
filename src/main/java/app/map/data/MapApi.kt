package app.map.data

import retrofit2.http.Body
import retrofit2.http.POST
import ru.mivevik.feature.delivery.map.data.model.GetPostamatsRequest
import ru.mivevik.feature.delivery.map.data.model.GetPostamatsResponse

/** The delivery points (pickup points and postamats) of a city that can take the given goods. */
interface MapApi {
    @POST("delivery/postamats")
    suspend fun getPostamats(@Body request: GetPostamatsRequest): GetPostamatsResponse
}
