/*
 * Turns sets of applied filter values into a search input with FilterBuilder.buildFilters and
 * sends NewSearchQuery to the BackendStub GraphQL endpoint through Apollo. The test then compares
 * the result totals. Widening is checked as a total larger than either single value's, and
 * narrowing as exact totals.
 */
package app.category.filter

import app.filter2.MultipleChoiceFilter.MultipleChoiceValue.TextValue
import app.filter2.RangedFilter.RangedValue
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

/** Applied filters as the search sends them: values of one filter widen the list, other filters and a price bound narrow it. */
class FilterBuilderTest {
    private val base = BackendStub.start(0)
    private val client = ApolloClient.Builder().serverUrl(base + "graphql").build()

    @After
    fun stop() = BackendStub.stop()

    /**
     * Reads only the total; the input shows adult content, sorts by relevance and asks for the
     * first page of 24. dataAssertNoErrors throws if the response carries GraphQL errors.
     */
    private fun count(vararg applied: app.filter2.Filter.FilterValue) = runBlocking {
        val input = MakeSearchQueryInput(showAdultContent = ShowAdultContent.TRUE,
            filters = FilterBuilder.buildFilters(applied.toSet()), sort = Sort.BY_RELEVANCE_DESC, pagination = PaginationInput(0, 24))
        client.query(NewSearchQuery(input)).execute().dataAssertNoErrors.makeSearch.total
    }

    @Test
    fun valuesOfOneFilterWidenAndOtherFiltersNarrow() {
        val black = TextValue(11, 1, "Black", true, true)
        val white = TextValue(12, 1, "White", true, true)
        val either = count(black, white)

        // The two values together must find more than the larger of the two counts taken alone.
        assertTrue(either > maxOf(count(black), count(white)))
        // Starting from black or white, adding the other filter's text value leaves 2 results and
        // adding the RangedValue carrying 300000.0 leaves 4.
        assertEquals(listOf(2, 4), listOf(count(black, white, TextValue(21, 2, "128 GB", true, true)),
            count(black, white, RangedValue(0, 0, null, 300000.0, true))))
    }
}
