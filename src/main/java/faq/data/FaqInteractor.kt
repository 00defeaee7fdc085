/*
 * Fetches the FAQ from the remote source's service and returns only the list of sections in the
 * response.
 */
package faq.data

import faq.remote.FaqRemoteSource
import ru.mivevik.feature.faq.domain.FaqSection

class FaqInteractor(private val api: FaqRemoteSource) {

    suspend fun getFaqSections(): List<FaqSection> {
        return api.service.getFaqSections().sections
    }
}
