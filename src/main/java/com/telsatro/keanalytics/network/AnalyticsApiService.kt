/*
 * Retrofit interface that POSTs a ReportEventsV2 batch to the relative "events" path, with
 * caller-supplied headers. Its companion builds the implementation from the Retrofit instance that
 * Koin registers under the analytics service's adapter name.
 */
package com.telsatro.keanalytics.network

import com.telsatro.keanalytics.data_classes.ReportEventsV2
import config.ServiceTag
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AnalyticsApiService {
    @POST("events")
    suspend fun sendEvents(
        @HeaderMap headers: Map<String, String>,
        @Body events: ReportEventsV2
    ): Response<ResponseBody>

    companion object : KoinComponent {
        // This is a getter, so each read looks up the Retrofit instance and creates a new proxy;
        // nothing is cached.
        val analyticsInstance: AnalyticsApiService
            get() = get<Retrofit>(named(ServiceTag.AnalyticsTag.instance.adapterName))
                .create(AnalyticsApiService::class.java)
    }
}
