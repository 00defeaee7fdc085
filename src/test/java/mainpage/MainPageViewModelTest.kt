/*
 * Checks MainPageViewModel against two GraphQL endpoints. At the BackendStub's graphql path the
 * feed must yield a banner block, a carousel and vertical offers. At a local port with nothing
 * listening the state must become a no-internet error. viewModel wires the GetMainPageData and
 * MainPageGatewayImpl classes over an ApolloClient at the given URL and gives every other
 * dependency a fixed, inert answer. awaitLoaded idles the main looper until the state leaves
 * Initial. Each test casts the result to the state it expects, so a different state fails the test
 * with a ClassCastException.
 */
package mainpage

import android.content.Context
import android.os.Looper
import analytics.events2.ImpressionTracker
import analytics.events2.ProductImpressionTracker
import analytics5.AnalyticsEvent
import app.experiment.base.DependencyContainer
import app.home.blocks.BannerBlock
import app.home.blocks.CarouselOffer
import app.items.ItemsLoader
import app.mainpage.GetMainPageData
import app.model2.FavoriteData
import app.storage.KeyValueStorage
import app.ui.components2.ErrorViewState
import backend.stub.BackendStub
import com.apollographql.apollo3.ApolloClient
import dratanex.DratanexConfigLoader
import dratanex.DratanexStatusLoader
import events.EventTarget
import kotlinx.coroutines.flow.emptyFlow
import location.domain.CurrentLocationSource
import mainpage.gateway.MainPageGatewayImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.source.CartRepository
import retrofit2.converter.gson.GsonConverterFactory
import ru.mivevik.api.model.ItemCardSmall
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroup

/** The home view model loads the feed's blocks from the back-end stand-in; an unreachable back end shows "no internet". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainPageViewModelTest {
    @After
    fun stop() = BackendStub.stop()

    /**
     * Only the URL differs between the two tests; apart from the main-page gateway, the
     * dependencies return empty lists, null, false or group B.
     */
    private fun viewModel(url: String) = MainPageViewModel(
        object : CartRepository {
            override suspend fun getItemCards(): List<ItemCardSmall?> = emptyList()
            override suspend fun addFavorite(item: FavoriteData) {}
            override suspend fun removeFavorite(itemId: Int) {}
            override suspend fun mergeFavorites() {}
            override fun observeIds() = emptyFlow<List<Int>>()
        },
        GetMainPageData(MainPageGatewayImpl(ApolloClient.Builder().serverUrl(url).build(), object : CurrentLocationSource {
            // Location is always null here, so the feed is requested without one.
            override suspend fun requestLocation() = null
        })),
        { GetOnBoardingExperimentGroup.ExperimentGroup.B },
        object : DratanexConfigLoader { override suspend fun loadDratanexConfig() = null },
        object : ItemsLoader { override suspend fun fetchItems() = emptyList<Any>() },
        object : DratanexStatusLoader { override suspend fun loadBadgeStatus() = null },
        { false },
        ProductImpressionTracker { null },
        ImpressionTracker(object : KeyValueStorage {}, GsonConverterFactory.create(), object : EventTarget {
            override fun onSelected(builder: AnalyticsEvent.Builder) {}
            override fun onAction(builder: AnalyticsEvent.Builder) {}
        }, { null }),
        RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE),
        object : DependencyContainer {
            override fun isEnabled(experiment: ui.titled.Named) = false
            override fun getStructure(titled: ui.titled.FirebaseExperiment, experimentClass: Class<out Any>) = null
        },
    )

    private fun awaitLoaded(vm: MainPageViewModel): MainPageViewModel.ViewState {
        // Up to 300 rounds of idling plus 10 ms, about 3 s. Once the state leaves Initial, the
        // remaining rounds do nothing.
        repeat(300) {
            if (vm.state.value is MainPageViewModel.ViewState.Initial) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        // If the state is still Initial after all rounds, the cast in the calling test fails.
        return vm.state.value
    }

    @Test
    fun loadsHomeBlocksFromTheBackEnd() {
        // The Apollo client's server URL is the stub's base URL with graphql appended.
        val state = awaitLoaded(viewModel(BackendStub.start(0) + "graphql")) as MainPageViewModel.ViewState.Data
        val banners = state.topViews.filterIsInstance<BannerBlock>().single().banners
        // At least one banner is required, and every banner must be a TopBanner with a non-empty
        // image URL.
        assertTrue(banners.isNotEmpty() && banners.all { it is BannerBlock.Banner.TopBanner && it.imageUrl.isNotEmpty() })
        val carousel = state.topViews.filterIsInstance<CarouselOffer>().first()
        // Every product in the first carousel must carry that carousel's category id.
        assertTrue(carousel.products.isNotEmpty() && carousel.products.all { it.categoryId == carousel.category.id })
        assertTrue(state.verticalOffers!!.offers.isNotEmpty())
    }

    @Test
    fun unreachableBackEndShowsNoInternet() {
        // Port 1 on localhost is taken to have no listener, so the request fails to connect, and
        // that failure must map to NoInternetState.
        val state = awaitLoaded(viewModel("http://localhost:1/graphql")) as MainPageViewModel.ViewState.Error
        assertTrue(state.error is ErrorViewState.NoInternetState)
    }
}
