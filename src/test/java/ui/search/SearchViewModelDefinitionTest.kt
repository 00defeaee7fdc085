package ui.search

import app.search.filter.SearchGate
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2

/** The search screen's view model as its module builds it, for a search in no category (the search tab's). */
class SearchViewModelDefinitionTest {
    @Test
    fun searchWithoutCategoryGetsItsViewModel() {
        val koin = koinApplication {
            modules(app.di13.AppModules.module, module { factory<SearchGate> { object : SearchGate { override fun invoke() = true } } })
        }.koin

        val viewModel = koin.get<SearchViewModel> {
            parametersOf(null, PermanentSearchParams("shoes", null, null, true), ProductListTypeV2.SEARCH_RESULTS)
        }

        assertNull(viewModel.categoryId)
    }
}
