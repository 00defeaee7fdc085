/*
 * Builds a SearchViewModel from caller-supplied parameters: a nullable Long at slot 0 and two
 * objects at slots 1 and 2. The two objects also go into a ScopedFactoryLazy, which is used to
 * look up a SearchGate. All four values then reach the view model's constructor.
 */
package app.di13

import app.events2.SingleResolver
import app.search.filter.SearchGate
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import kotlin.jvm.internal.Lambda
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2
import ui.search.SearchViewModel

class ViewModelDefinition : Lambda<SearchViewModel>(2), (KoinScope, DefinitionParameters) -> SearchViewModel {

    override fun invoke(defScope: KoinScope, params: DefinitionParameters): SearchViewModel {
        // Parameter 0 must be a Long category id or null (a search in no category), and 1 and 2 the two repositories, or the casts
        // throw.
        val categoryId = SingleResolver.getParameter(defScope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", Long::class.javaObjectType, 0) as Long?
        val categoryRepo = params.a(1, PermanentSearchParams::class) as PermanentSearchParams
        val searchRepo = params.a(2, ProductListTypeV2::class) as ProductListTypeV2
        // The order looks swapped but holds: categoryRepo becomes ScopedFactoryLazy's scope and
        // searchRepo its factory.
        val categoryRepoScopedFactory = ScopedFactoryLazy(categoryRepo, searchRepo)
        val searchFilterGate = defScope.a(categoryRepoScopedFactory, SearchGate::class, null) as SearchGate
        // categoryId passes through as read, so a null category stays null in the view model.
        return SearchViewModel(categoryId, categoryRepo, searchRepo, searchFilterGate)
    }

    companion object {
        val instance = ViewModelDefinition()
    }
}
