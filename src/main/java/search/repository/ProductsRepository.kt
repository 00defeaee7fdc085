package search.repository

import app.stub.ProductStub
import search.model.SearchParameters
import search.model.SearchSession
import search.result.SearchResult

interface ProductsRepository {

    suspend fun search(
								session: SearchSession,
								parameters: SearchParameters
    ): SearchResult

    /**
     * Returns a new list of amount placeholder stubs.
     */
    fun createPlaceholders(amount: Int): ArrayList<ProductStub>
}
