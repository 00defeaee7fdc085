package app.search.filter

import app.search.request.SearchRequest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The spell-checked query request: only when allowed and the two queries differ beyond letter case. */
class SearchRequestFactoryTest {
    private fun factory(allowed: Boolean) = SearchRequestFactoryImpl(object : SearchGate {
        override fun invoke() = allowed
    })

    @Test
    fun requestOnlyForAnAllowedRealCorrection() {
        assertEquals(SearchRequest.Valid(7, "shoes", "shose"), factory(true).create(7, "shoes", "shose"))
        assertEquals(listOf(SearchRequest.None, SearchRequest.None, SearchRequest.None),
            listOf(factory(true).create(7, "Shoes", "shoes"), factory(false).create(7, "shoes", "shose"), factory(true).create(7, " ", "shose")))
    }
}
