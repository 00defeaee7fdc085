/*
 * Retrofit interface that posts a ReportEvents body as JSON to the events endpoint, with
 * caller-supplied headers, and returns the raw response.
 */
package app.events

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.mivevik.analytics.mivevik.impl.data.model.ReportEvents

interface EventsApi {

    @Headers("Content-Type: application/json")
    @POST("events")
    suspend fun sendEvents(@HeaderMap headers: Map<String, String>, @Body events: ReportEvents): Response<Unit>

}
