/*
 * Drives the home page. loadData starts separate coroutines for the page blocks, a dratanex entry,
 * reviews and the favorites button. Their results meet in the shared state flow. The page load
 * turns the block list into a Data state, or an Error state on failure, and the dratanex load adds
 * its banner to that state's banner block, whichever of the two finishes last. Reviews are pushed
 * through a shared flow when the feature flag and a stored preference allow it, and queued
 * impression events are reported when the view model is cleared.
 */
package mainpage

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.events2.ImpressionTracker
import analytics.events2.ProductImpressionTracker
import app.home.blocks.BannerBlock
import app.home.blocks.HomeBlock
import app.home.blocks.DorraNoBlockModel
import blocksprovider.InitialBlocksProvider
import product.source.CartRepository
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.telsatro.keanalytics.KEAnalytics
import app.experiment.base.DependencyContainer
import app.ui.components2.ErrorViewState
import features.ReviewsFeatureFlag
import features.ReviewsLifecycleHook
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import media.listener.LogUtils
import app.mainpage.GetMainPageData
import app.promo.model.BannerEntry
import app.items.ItemsLoader
import app.reviews2.DrabeTiaBlockData
import dratanex.DratanexConfigLoader
import dratanex.DratanexStatusLoader
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroup
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroup.ExperimentGroup
import viewmodel.launchInViewModelScope

class MainPageViewModel(
    internal val favoritesRepository: CartRepository,
    private val mainPageRepository: GetMainPageData,
    private val onboardingStatus: GetOnBoardingExperimentGroup,
    internal val cartRepository: DratanexConfigLoader,
    private val reviewsRepository: ItemsLoader,
    private val dratanexEntryRepository: DratanexStatusLoader,
    internal val initialBlocksProvider: InitialBlocksProvider,
    internal val analyticsEvents: ProductImpressionTracker,
    internal val offersMapper: ImpressionTracker,
    private val preferences: SharedPreferences,
    dependencies: DependencyContainer,
) : ViewModel() {


    /**
     * Reset at the start of each loadData, so a reload never places an entry from an earlier load;
     * it stays null when its load fails.
     */
    private var dratanexEntry: BannerEntry? = null

    val pendingEvents = LinkedHashSet<Any>()

    internal val topViewsChannel: MutableSharedFlow<Uri> =
        MutableSharedFlow()

    /**
     * The same instance as topViewsChannel, so emissions on either one reach the same collectors.
     */
    val topViewsFlow: MutableSharedFlow<Uri> = topViewsChannel

    /** Each emission moves the vertical offers pager to its dratanex page. */
    val verticalOffersChannel: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Screens the home page starts, one activity intent each. */
    private val eventsChannel: MutableSharedFlow<Intent> = MutableSharedFlow()

    val eventsFlow: MutableSharedFlow<Intent> = eventsChannel

    /**
     * Created without replay, so items emitted while no collector is subscribed are dropped.
     */
    private val reviewsChannel: MutableSharedFlow<List<DrabeTiaBlockData.DrabeTiaBlockItem>> =
        MutableSharedFlow()

    val reviewsFlow: MutableSharedFlow<List<DrabeTiaBlockData.DrabeTiaBlockItem>> =
        reviewsChannel

    /**
     * fetchMainPage sets this to false when it ends, on success and on failure alike.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val state = MutableStateFlow<ViewState>(ViewState.Initial)

    /**
     * The provider is invoked once, when the view model is constructed.
     */
    internal val _blocksFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(initialBlocksProvider())

    val blocksFlow: MutableStateFlow<Boolean> = _blocksFlow

    private val isReviewsEnabled: Boolean

    /**
     * The reviews flag is read before loadData starts, because the reviews load reads it.
     */
    init {
        isReviewsEnabled = dependencies.isEnabled(ReviewsFeatureFlag())
        dependencies.isEnabled(ReviewsLifecycleHook())
        loadData()
    }

    /**
     * Sends the tracker's queued events in one batch and clears the queue so they are not reported
     * twice; with nothing queued, no report is made.
     */
    override fun onCleared() {
        val events = analyticsEvents.pendingEvents
        if (events.isNotEmpty()) {
            KEAnalytics.reportEvents(events.toList())
            events.clear()
        }
    }


    /**
     * Both the page load and the dratanex load call this, so whichever finishes last places the
     * entry. It does nothing until the entry is known and the state is Data with a banner block.
     */
    private fun insertDratanexEntry() {
        dratanexEntry?.let { dratanexEntry ->
            (state.value as? ViewState.Data)?.let { prevState ->
                (prevState.topViews.find { it is BannerBlock } as? BannerBlock)?.let { banner ->
                    val blocks = prevState.topViews.toMutableList()
                    val index = blocks.indexOf(banner)
                    // Copied so the previous Data state's block is not changed; with banners [a,
                    // b, c] the list becomes [a, dratanex, b, c].
                    val banners = banner.banners.toMutableList()

                    // Second position, or first when there are no banners yet
                    banners.add(
                        index = minOf(banners.size, 1),
                        element = BannerBlock.Banner.DratanexBanner(
                            dratanexEntry.imageLink,
                            dratanexEntry.deepLink,
                        ),
                    )
                    blocks[index] = BannerBlock(banners)
                    // A new Data value with the new list replaces the old one, and verticalOffers
                    // is carried over unchanged.
                    state.value = ViewState.Data(
                        topViews = blocks,
                        verticalOffers = prevState.verticalOffers,
                    )
                }
            }
        }
    }

    /**
     * Each call restarts all four loads, and the state returns to Initial until the page data or
     * an error arrives.
     */
    fun loadData() {
        dratanexEntry = null
        launchInViewModelScope { loadDratanexEntry() }
        launchInViewModelScope { updateFavoritesButtonVisibility() }
        viewModelScope.launch { loadReviewsBlockData() }
        state.value = ViewState.Initial
        viewModelScope.launch { fetchMainPage() }
    }

    private suspend fun fetchMainPage() {
        val response: List<HomeBlock>
        try {
            response = mainPageRepository()
        } catch (e: Throwable) {
            Logger.e(Exception("Failed to load Main Page response", e))
            // An IOException or ApolloNetworkException maps to the no-internet screen; any other
            // failure maps to the server-error screen.
            state.value = when (e) {
                is IOException,
                is ApolloNetworkException,
                -> ViewState.Error(ErrorViewState.NoInternetState())

                else -> ViewState.Error(ErrorViewState.ServerErrorState())
            }
            isLoading.value = false
            return
        }

        // The first DorraNoBlockModel becomes verticalOffers, and every such block is removed from
        // the top list. For example, [Banner, DorraNo, X] gives verticalOffers DorraNo and
        // topViews [Banner, X]; with no such block, verticalOffers is null.
        val verticalOffers =
            response.find { it is DorraNoBlockModel } as? DorraNoBlockModel
        val response2 = response.filter { it !is DorraNoBlockModel }

        // Experiment group A gets the list without mobile action blocks; every other group keeps
        // it whole.
        val topViews = when (onboardingStatus()) {
            ExperimentGroup.A -> ItemFilter(response2)
            else -> response2
        }

        state.value = ViewState.Data(topViews = topViews, verticalOffers = verticalOffers)
        // Needed when the dratanex entry arrived before the page data.
        insertDratanexEntry()
        isLoading.value = false
    }

    /**
     * Only the first element of the fetched list is checked; a failed fetch is logged and nothing
     * is emitted.
     */
    internal suspend fun loadReviewsBlockData() {
        val reviewsData = try {
            reviewsRepository.fetchItems()
        } catch (e: Throwable) {
            Logger.e(Exception("Failed to load Main Page reviews data", e))
            return
        }
        when (val reviewsBanner = reviewsData.firstOrNull()) {
            is DrabeTiaBlockData -> {
                // Emits only when the block has items, the feature flag is on and the preference
                // "is_reviews_modal_block_closed" is not true, with a missing key counting as
                // false.
                if (reviewsBanner.items.isNotEmpty() && isReviewsEnabled) {
                    val isClosed = preferences.getBoolean("is_reviews_modal_block_closed", false)
                    if (!isClosed) {
                        reviewsChannel.emit(reviewsBanner.items)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Catches Exception only; on failure the entry stays null and no banner is added.
     */
    private suspend fun loadDratanexEntry() {
        try {
            dratanexEntry = dratanexEntryRepository.loadBadgeStatus()
        } catch (e: Exception) {
            LogUtils.logError("Failed to load dratanex entry point", e, Logger)
            return
        }
        insertDratanexEntry()
    }

    /**
     * Initial before the page data arrives, Data holding the split block lists, and Error holding
     * the error screen to show.
     */
    sealed class ViewState {
        object Initial : ViewState()
        data class Data(
            val topViews: List<HomeBlock>,
            val verticalOffers: DorraNoBlockModel?,
        ) : ViewState()

        data class Error(val error: ErrorViewState) : ViewState()
    }
}
