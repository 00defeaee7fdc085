/*
 * Declares the Koin bindings for the filter and sort screens: two separate Selection singletons
 * told apart by the "all" qualifier, a qualified CategorySelector, a FiltersSharedRepository
 * singleton wired from them, plus view models, an interactor and a gateway.
 */
package app.filter

import a7.r_2
import at.d1_2
import app.sort.PageParams
import app.sort.ui.SortViewModel
import app.category.filter.FilterBuilder
import filters.data.FiltersApiGatewayImpl
import filters.data.FiltersGateway
import filters.network.GetFiltersInteractor
import filters.ui.FiltersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import fv.a
import fv.c
import selector.CategorySelector
import selector.CategorySelectorImpl
import selection.Selection
import selection.SelectionImpl
import org.koin.core.module.Module
import org.koin.core.definition.Kind

val filterModule: Module = r_2.q {
    single<Selection>(d1_2.A("all")) { SelectionImpl() }
    // This unqualified Selection is a separate instance from the "all" one; the repository uses it
    // as its working filtersStore.
    single<Selection> { SelectionImpl() }
    single<CategorySelector>(d1_2.A("all")) { CategorySelectorImpl() }
    val definition = a5.d_2.d(
        cv.a_2(
            iv.b_2.e,
            FiltersSharedRepository::class,
            null,
            {
                // The "all"-qualified bindings feed the selected-filter store and primary
                // provider, the unqualified ones feed the working store and secondary provider.
                FiltersSharedRepository(
                    selectedFiltersStore = a(null, Selection::class, d1_2.A("all")),
                    filtersStore = a(null, Selection::class, null),
                    primaryProvider = a(null, CategorySelector::class, d1_2.A("all")),
                    secondaryProvider = a(null, CategorySelector::class, null)
                )
            },
            Kind.Singleton
        ),
        this
    )
    // Modules created at start also keep the factory for eager creation
    if (a) {
        c.add(definition)
    }
    // The filters screen passes its scope id and page params; the sort screen asks for nothing.
    viewModel { (scopeId: String, pageParams: PageParams) ->
        FiltersViewModel(pageParams, get(), get(), get { parametersOf(scopeId) })
    }
    viewModel { SortViewModel(get()) }
    factory { GetFiltersInteractor(get()) }
    // Each request builds a new gateway; FilterBuilder is passed directly as an object, not
    // resolved from the container.
    factory<FiltersGateway> { FiltersApiGatewayImpl(get(), get(), FilterBuilder) }
}
