package data

import app.api.CydatoLimitApi
import app.cydato.limit.data.ContentRepositoryWrapper
import app.remote.ItemFetcher
import installment.model.CydatoLimit

/** The user's installment limit for a callback link (itemId), read as ContentRepositoryWrapper reads it. */
class NasiyaLimitRepository(api: CydatoLimitApi) : ItemFetcher {
    private val repository = ContentRepositoryWrapper(api)

    override suspend fun fetchItem(itemId: String): CydatoLimit = repository.fetch(itemId)
}
