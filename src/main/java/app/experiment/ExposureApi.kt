/*
 * Retrofit API that POSTs an ExposureRequest as JSON to v2/experiments/exposure. The
 * Response<Unit> carries the HTTP status but no usable body.
 */
package app.experiment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.mivevik.feature.remote.config.data.model.ExposureRequest

internal interface ExposureApi {

    @Headers("Content-Type: application/json")
    @POST("v2/experiments/exposure")
    suspend fun exposeExperiments(@Body request: ExposureRequest): Response<Unit>
}
