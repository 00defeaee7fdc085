/*
 * Builds the search screen's dependency module. Three factory definitions are appended in the root
 * scope through AppendList: the category selector, the filters local source and the category tree
 * view model. Paging, the search platform, product loading, gateway, flags, header and the product
 * list view model are then declared with the DSL. The list's parameters travel down a chain: the
 * view model asks for a loader with the args' permanent params and list type, and the loader asks
 * for the gateway with the same pair. The gateway also accepts a ProductsKey in place of the
 * params. filterModule is pulled in alongside.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di.modules3

import app.categorytree.CategoryTreeViewModel
import app.action.Action
import app.filter.FiltersSharedRepository
import app.filter.filterModule
import app.category.filter.FilterBuilder
import app.category.filter.TriStateSource
import app.features.IsFirstFlagEnabled
import app.features.ResultLimitProvider
import app.paging.PagingState
import app.products.GetProductsGatewayImpl
import app.products.ProductsGateway
import app.products.params.ProductsKey
import org.koin.core.parameter.parametersOf
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2
import app.paging.ProductPagingState
import app.productlist.data.ProductListLoader
import header.CategoryHeaderFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import productlist.ProductImpressionTracker
import productlist.ProductListFragment
import productlist.ProductListViewModel
import definition.BeanDefinitionParams
import org.koin.core.definition.Kind
import org.koin.core.module.Module as DependencyContainer
import modules.module
import registration.AppendList
import registry.ScopeRegistry
import searchplatform.DefaultSearchPlatform
import searchplatform.SearchPlatform
import scope.fragment.FiltersLocalSource
import selector.CategorySelector

val searchModule: DependencyContainer = module {
    // Every definition appended below is registered under the root qualifier.
    val rootQualifier = ScopeRegistry.ROOT_QUALIFIER
    // Factory kind means a new instance is created on each lookup rather than shared.
    val kind = Kind.Factory
    AppendList.append(BeanDefinitionParams(rootQualifier, CategorySelector::class, null, ComponentFactory, kind), this)
    AppendList.append(BeanDefinitionParams(rootQualifier, FiltersLocalSource::class, null, NamedFactory, kind), this)

    AppendList.append(BeanDefinitionParams(rootQualifier, CategoryTreeViewModel::class, null, ViewModelFactory, kind), this)

    // The product list of the search screen, with the page state and filter reset it needs.
    factory<PagingState> { ProductPagingState(get()) }
    // The same DefaultSearchPlatform object answers every lookup.
    single<SearchPlatform> { DefaultSearchPlatform }
    // The list's products come from the search, for its permanent params and list type.
    factory { (params: PermanentSearchParams, type: ProductListTypeV2) -> ProductListLoader(get { parametersOf(params, type) }, get()) }
    // a chat's shop products (ChatProductsFactory) ask with a ProductsKey (the shop's id) and their ProductsSource
    factory<ProductsGateway> { given ->
        val params = (given.values[0] as? ProductsKey)?.let { PermanentSearchParams(it.query, null, it.id, false) } ?: given.get<PermanentSearchParams>()
        // Expects at least two parameters. When the second is not a ProductListTypeV2, the list
        // type falls back to SHOP.
        val type = given.values[1] as? ProductListTypeV2 ?: ProductListTypeV2.SHOP
        // The last dependency is resolved with the list type and the params' spellchecker flag as
        // its parameters.
        GetProductsGatewayImpl(get(), get(), FilterBuilder, params, get(), get(), get { parametersOf(type, params.useSpellchecker) })
    }
    factory { TriStateSource(get()) }
    // No flag is known that turns on the cheapest-price search, so it stays off.
    single { IsFirstFlagEnabled { false } }
    // Always provides a limit of 0.
    single { ResultLimitProvider { 0 } }
    factory { CategoryHeaderFactory() }
    // Built per fragment args. The impression tracker and the loader both receive the args'
    // permanent params and list type. The reset action clears the shared repository's selected
    // filters store when invoked.
    viewModel { (args: ProductListFragment.SearchArgs) ->
        ProductListViewModel(
            ProductImpressionTracker(args.permanentSearchParams, args.productListType, get(), get(), get(), get()),
            get { parametersOf(args.permanentSearchParams, args.productListType) },
            get(), get(), get(), get(), get(),
            get<FiltersSharedRepository>().let { filters -> Action { filters.selectedFiltersStore.clear() } },
            get(), get(),
            args.permanentSearchParams, args.productListType, args.mutableSearchParams,
            get(), get(), get(), get(), get(),
        )
    }

    // Loading this module also loads filterModule's definitions.
    includedModules.addAll(arrayOf(filterModule))
}
