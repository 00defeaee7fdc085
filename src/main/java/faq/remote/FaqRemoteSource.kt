/*
 * Creates the FAQ Retrofit service once per source; getFaqSections is a GET on the faq path
 * relative to the base URL.
 */
package faq.remote

import retrofit2.Retrofit
import retrofit2.http.GET
import ru.mivevik.feature.faq.data.response.FaqSectionResponse

/** The help sections on the API service. */
class FaqRemoteSource(retrofit: Retrofit) {
    val service: FaqService = retrofit.create(FaqService::class.java)

    interface FaqService {
        @GET("faq")
        suspend fun getFaqSections(): FaqSectionResponse
    }
}
