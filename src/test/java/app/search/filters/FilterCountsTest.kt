/*
 * Takes the list facets that an unfiltered "smartphone" search reports. It applies each bucket
 * alone as a LIST filter and reruns the search. The rerun's total must equal the bucket's count
 * and must not exceed the unfiltered total.
 */
package app.search.filters

import app.search.input.FilterInput
import app.search.input.FilterInputType
import app.search.input.FilterListInput
import app.search.input.MakeSearchQueryInput
import app.search.input.PaginationInput
import app.search.input.ShowAdultContent
import app.search.input.Sort
import app.search.query.NewSearchQuery
import backend.stub.BackendStub
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import q9.z_2

/** Filters: the count a filter value shows is the number of products the search finds once it is applied. */
class FilterCountsTest {
    private val base = BackendStub.start(0)
    private val client = ApolloClient.Builder().serverUrl(base + "graphql").build()

    @After
    fun stop() = BackendStub.stop()

    /**
     * Every query uses the same text, adult setting, sort and first page of 24, so the totals
     * differ only by the filters given.
     */
    private fun input(filters: List<FilterInput>) = MakeSearchQueryInput(
        text = z_2.b_2("smartphone"), showAdultContent = ShowAdultContent.TRUE, filters = filters,
        sort = Sort.BY_RELEVANCE_DESC, pagination = PaginationInput(0, 24),
    )

    @Test
    fun bucketCountsMatchTheFilteredResults() = runBlocking {
        val filters = client.query(GetFiltersQuery(input(listOf()))).execute().dataAssertNoErrors.makeSearch
        // Facets with null or empty buckets are skipped. At least one must remain, or the loop
        // would check nothing.
        val listFacets = filters.facets!!.filter { !it.buckets.isNullOrEmpty() }
        assertTrue(listFacets.isNotEmpty())

        for (facet in listFacets) for (bucket in facet.buckets!!) {
            // The facet and value ids are passed as strings, and the value is the only entry in
            // FilterListInput.
            val applied = FilterInput(FilterInputType.LIST, facet.filter.id.toString(),
                list = z_2.b_2(FilterListInput(listOf(bucket.filterValue.id.toString()))))
            val found = client.query(NewSearchQuery(input(listOf(applied)))).execute().dataAssertNoErrors.makeSearch
            // The bucket name is the failure message, so a mismatch names the filter value.
            assertEquals(bucket.filterValue.name, bucket.total, found.total)
            // Applying a filter can only narrow the unfiltered result.
            assertTrue(found.total <= filters.total)
        }
    }
}
