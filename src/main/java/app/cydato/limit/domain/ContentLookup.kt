package app.cydato.limit.domain

import app.remote2.ContentRepository
import installment.model.CydatoLimit
import lookup.LookupSource

/** The limit lookup the loader and the cabinet use: the repository's limit for that callback address. */
class ContentLookup(private val repository: ContentRepository) : LookupSource {
    override suspend fun find(identifier: String): CydatoLimit = repository.fetch(identifier)
}
