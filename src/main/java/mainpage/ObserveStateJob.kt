/*
 * Renders the main page from the view model's state flow through one collector. On Data it
 * rebuilds the top views container and the vertical offers pager, on Error it shows the error
 * view, and on Initial it leaves the views as they are. Top blocks become views in list order,
 * chosen by type, and each is wired to handlers that hold the fragment. The collector keeps the
 * tab mediator across states so the previous one can be detached before a new one attaches.
 */
package mainpage

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BannerBlock
import app.home.blocks.CarouselOffer
import app.home.blocks.TalnoTiaOffer
import app.dorrano.VerticalOffersAdapter
import categories.ui.CategoriesView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector
import mainpage.recycler.ListWithTitleAdapter
import mainpage.recycler.TalnoTiaOfferDelegate
import mobile.actions.MobileActionsBlock
import mobile.actions.view.MobileActionsView
import product.actions.MainPageAdapterDeps
import product.actions.MainPageCallbacks
import ui.mainpage.categories.MainPageCategoriesModel
import ui.scroll.BannerCarouselView

internal class ObserveStateJob(private val fragment: MainPageFragment) {

    suspend fun run() {
        // collect suspends for as long as the flow keeps emitting, and this one StateCollector
        // handles every state, which is what lets tabsMediator carry over from one Data state to
        // the next.
        fragment.viewModel.state.collect(StateCollector(fragment))
    }

    private class StateCollector(private val fragment: MainPageFragment) :
        FlowCollector<MainPageViewModel.ViewState> {
        /**
         * Mediator attached for the last Data state that had vertical offers; null until the first
         * such state.
         */
        private var tabsMediator: TabLayoutMediator? = null

        override suspend fun emit(value: MainPageViewModel.ViewState) {
            // Set before the branch so that every state updates it: Error shows the error view,
            // while Data and Initial hide it.
            fragment.binding.error.isVisible = value is MainPageViewModel.ViewState.Error
            when (value) {
                is MainPageViewModel.ViewState.Data -> {
                    // Each Data state rebuilds the container from scratch; without this, blocks
                    // from earlier states would stay and pile up.
                    fragment.binding.topViews.removeAllViews()
                    // The block adapters inflate their views into a list; each view then goes
                    // into the container.
                    val listParent = RecyclerView(fragment.requireContext())
                        .apply { layoutManager = LinearLayoutManager(context) }

                    // Blocks are added in list order, so the container shows them top to bottom as
                    // listed; a type not matched below adds nothing, and the loop moves on.
                    for (block in value.topViews) {
                        when (block) {
                            is BannerBlock -> {
                                BannerCarouselView(fragment.requireContext())
                                    .apply {
                                        setBanners(block.banners)
                                        setOnBannerClicked(BannerClickHandler(fragment))
                                        setOnBannerShown(BannerImpressionHandler(fragment))
                                    }
                                    .also { fragment.binding.topViews.addView(it) }
                            }

                            is CarouselOffer -> {
                                // Every carousel block gets a new adapter and a new recycled view
                                // pool, so carousels share no views; the product click handler
                                // also holds the block.
                                val adapter = ListWithTitleAdapter(
                                    RecyclerView.RecycledViewPool(),
                                    LinkClickHandler(fragment),
                                    ProductCartActionHandler(fragment),
                                    MainPageCallbacks(
                                        isAgeConfirmed = fragment.cartService.value,
                                        addToCartListener = FavoriteClickListener(fragment),
                                        productClickHandler = TopViewsParamsHandler(fragment, block)
                                    )
                                )
                                // The result of d is passed to c along with the block before its
                                // itemView goes into the container; listParent is only handed in
                                // as a parent and never joins the container itself.
                                adapter
                                    .d(fragment.requireContext(), listParent)
                                    .also { adapter.c(it, block) }
                                    .also { fragment.binding.topViews.addView(it.itemView) }
                            }

                            is MainPageCategoriesModel -> {
                                CategoriesView(fragment.requireContext())
                                    .apply {
                                        items = block.items
                                        onCategoryClicked = ItemVisibleHandler(fragment, block)
                                    }
                                    .also { fragment.binding.topViews.addView(it) }
                            }

                            is MobileActionsBlock -> {
                                // Example: with blocks [banner, empty actions block, carousel],
                                // the banner is shown and the carousel is never reached.
                                if (block.actions.isNotEmpty()) {
                                    MobileActionsView(fragment.requireContext())
                                        .apply { setItems(block.actions) }
                                        .apply { setOnAction(PermissionActionHandler(fragment)) }
                                        .also { fragment.binding.topViews.addView(it) }
                                } else {
                                    // An empty block stops rendering of the remaining blocks
                                    break
                                }
                            }

                            is TalnoTiaOffer -> {
                                if (block.products.isNotEmpty()) {
                                    // The dispatcher provider comes from the analytics service,
                                    // and both the deal click handler and the product click
                                    // handler hold this block.
                                    val delegate = TalnoTiaOfferDelegate(
                                        dispatcherProvider = fragment.analyticsService.value,
                                        onDealClick = ViewEventHandler(fragment, block),
                                        productDelegateFactory = MainPageAdapterDeps(
                                            fragment.cartService.value,
                                            FavoriteToggleListener(fragment),
                                            TopViewsClickParamsHandler(fragment, block)
                                        )
                                    )
                                    // The holder is created with listParent as its parent and
                                    // bound to the block, and only after that is its itemView
                                    // added to the container.
                                    delegate.createViewHolder(fragment.requireContext(), listParent)
                                        .also { delegate.bind(it, block) }
                                        .also { fragment.binding.topViews.addView(it.itemView) }
                                } else {
                                    // An empty block stops rendering of the remaining blocks
                                    break
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    // Without vertical offers, the pager, its adapter and the tabs keep whatever
                    // the previous state set.
                    if (value.verticalOffers != null) {
                        // A new adapter is made for every Data state with offers and is stored on
                        // the fragment first, so the pager below reads it back from the fragment.
                        VerticalOffersAdapter(fragment, fragment.scopeId)
                            .also { fragment.pagerAdapter = it }
                            .also { it.tabs = value.verticalOffers.offers }
                            .also { it.refresh() }
                        fragment.binding.verticalOffersPager.adapter = fragment.pagerAdapter
                        // The old mediator is detached before a new one is made for the same tabs
                        // and pager, so only one stays attached to them.
                        tabsMediator?.detach()
                        // Each tab takes its title from the offer at its position, e.g. the third
                        // tab shows offers[2].title.
                        TabLayoutMediator(
                            fragment.binding.verticalOffersTabs,
                            fragment.binding.verticalOffersPager
                        ) { tab, position ->
                            tab.text = value.verticalOffers.offers[position].title
                        }.also { tabsMediator = it }.attach()
                        // With more than three offers, e.g. four, the tabs become scrollable; with
                        // three or fewer no mode is set here, so the tabs keep their current mode.
                        if (value.verticalOffers.offers.size > 3) {
                            fragment.binding.verticalOffersTabs.setTabMode(TabLayout.MODE_SCROLLABLE)
                        }
                    }
                }

                is MainPageViewModel.ViewState.Initial -> {
                }

                is MainPageViewModel.ViewState.Error -> {
                    // The error view receives the state's error and a refresh action that holds
                    // the fragment; its visibility was already set above the branch.
                    fragment.binding.error.showError(value.error, RefreshAction(fragment))
                }
            }
        }
    }
}
