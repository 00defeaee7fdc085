/*
 * Contract for paged product search and for creating placeholder product stubs.
 */
package search.repository

import app.stub.ProductStub
import app.parcel.IntPair
import app.parcel.ValueHolder
import search.result.ProductsPage

interface ProductsRepository {

    suspend fun search(
								filters: ValueHolder,
								paging: IntPair
    ): ProductsPage

    fun createPlaceholders(amount: Int): ArrayList<ProductStub>
}
