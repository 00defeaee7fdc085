/*
 * Declares a Koin module that wires the feature's search-suggest, search-history, review and
 * navigation dependencies. Every binding except one is a factory or view model definition, so each
 * resolution builds a new object. The counter DAO is the only single, and it is taken from a
 * LocalDatabase that must be registered in another module. Parameterized definitions receive
 * runtime values through parametersOf: the view model forwards its second argument to the suggest
 * tracker, and the navigation factory forwards one component name to every router it requests.
 */
package app.feature.di

import app.analytics6.CartImpressionTracker
import app.analytics6.SearchInputTracker
import app.navigation.actions.NavigationActions
import app.navigation.actions.NavigationActionsImpl
import app.search.SuggestsGateway
import app.search.SuggestsGatewayImpl
import app.search.analytics.SearchSuggestTracker
import dao.CounterDao
import experiments.ExperimentFlagBase
import feature.search.suggests.SearchSuggestsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import data.search.SearchQueryStore
import reviews.di.ReviewsComponents
import reviews.di.ReviewsSources
import ru.mivevik.data.local.db.LocalDatabase
import search.history.SearchHistoryConfig
import search.suggests.history.SuggestsHistoryReader
import search.suggests.history.SuggestsHistoryWriter
import suggests.GetSuggestsFromNetwork
import suggests.SuggestsLimits

internal object FeatureModuleHolder {

    internal val module: Module = module {
        factory { ExperimentFlagBase(get(), get()) }
        factory {
            // The cast makes Koin register this definition under SuggestsGateway, so callers
            // resolve the interface rather than the implementation class.
            SuggestsGatewayImpl(api = get()) as SuggestsGateway
        }
        single {
            // Declared as single, so every definition below that asks for CounterDao shares this
            // one instance.
            get<LocalDatabase>().counterDao()
        }
        factory {
            SuggestsLimits(experimentFlags = get())
        }
        factory {
            // The reader, writer and query store built below all receive this same DAO.
            val dao = get<CounterDao>()
            val limits = get<SuggestsLimits>()
            ReviewsComponents(
                remote = SuggestsHistoryReader(dataStore = dao),
                local = SuggestsHistoryWriter(dataStore = dao),
                store = SearchQueryStore(
                    dao = dao,
                ),
                analytics = limits,
            )
        }
        factory {
            SearchHistoryConfig(
                settings = get(),
                flags = get(),
            )
        }
        factory {
            ReviewsSources(
                localSource = get(),
                remoteSource = get(),
                mapper = get(),
            )
        }
        factory {
            // The cast binds this definition to the CartImpressionTracker type.
            SearchInputTracker(eventSender = get()) as CartImpressionTracker
        }
        // Requires one String parameter at resolution, and that value becomes userId.
        factory {
            (mode: String) ->
            SearchSuggestTracker(
                userId = mode,
                analyticsIdSetter = get(),
            )
        }
        factory {
            GetSuggestsFromNetwork(
                suggestsRepository = get(),
                limits = get(),
            )
        }
        // The second parameter is forwarded to the suggest tracker
        viewModel { (query: String, source: String) ->
            SearchSuggestsViewModel(
                query,
                get(),
                get(),
                get { parametersOf(source) },
                get(),
                get(),
            )
        }
        // The same componentName is passed to all five router lookups, so each of their
        // definitions must accept one String parameter.
        factory { (componentName: String) ->
            NavigationActionsImpl(
                productRouter = get { parametersOf(componentName) },
                searchRouter = get { parametersOf(componentName) },
                categoryRouter = get { parametersOf(componentName) },
                shopRouter = get { parametersOf(componentName) },
                closer = get { parametersOf(componentName) },
            ) as NavigationActions
        }
    }
}
