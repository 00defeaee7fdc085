package app.cydato.limit.data

import app.api.CydatoLimitApi
import app.remote2.ContentRepository
import installment.model.CydatoLimit
import installment.model.LimitStatus

/**
 * Fetches the installment limit for a callback address and turns the response into the app's
 * CydatoLimit; an absent limitStatus is NOT_RECEIVED.
 */
class ContentRepositoryWrapper(private val api: CydatoLimitApi) : ContentRepository {
    override suspend fun fetch(key: String): CydatoLimit {
        val response = api.fetchCydatoLimit(key)
        return CydatoLimit(
            webViewUrl = response.webViewUrl,
            userStatus = response.userStatus,
            limitStatus = response.limitStatus ?: LimitStatus.NOT_RECEIVED,
            availableLimits = response.availableLimits.mapValues { CydatoLimit.CydatoAvailableLimits(it.value.limitStatus) },
        )
    }
}
