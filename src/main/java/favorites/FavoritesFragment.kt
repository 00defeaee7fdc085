/*
 * Shows the user's favorite products in a recycler, with empty-state layouts and offer rows, and
 * reports page views and impressions to analytics. On each start the fragment checks for an
 * internet-capable network and either asks the view model to load favorites or shows a blocking
 * retry dialog. The view model's flows drive the screen: a Success result refills favoriteItems
 * and the adapter, emptyScreenType decides which layout is visible, and add-to-cart results update
 * the pressed button. Card taps edit favoriteItems locally and resubmit it, so the shown list
 * follows user actions until the next load replaces it. Views are reached only through binding,
 * which exists between onCreateView and onDestroyView.
 */
package favorites

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import app.callback.ProductCallbacks
import app.callback.ProductClickListener
import app.callback.ProductIndexListener
import app.callback.AddToCartListener
import cart.AddToCartResult
import app.checkout.DialogButtonClickListener
import app.checkout.FragmentDialogClickListener
import app.impression.observeImpressionsOnScroll
import app.model2.FavoriteData
import app.model2.LookedData
import app.auth.bridge.ProductNavigator
import ixterel.IxteRelLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.interactors.favorite.SendFavoriteEvent
import com.caltetix.android.databinding.FragmentFavoritesBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import productlist.adapter.DelegatingAdapter
import productlist.adapter.DelegatingAdapter.Companion.setupDelegates
import ru.mivevik.api.model.Badge
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton
import app.navigation3.AppRouter

class FavoritesFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held while the
     * fragment outlives its view.
     */
    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Reading this while _binding is null, before onCreateView or after onDestroyView, throws
     * instead of returning null, so callers must run within the view's lifetime.
     */
    internal val binding: FragmentFavoritesBinding
        get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    internal val viewModel: FavoritesViewModel by viewModel()

    private val productCardDialogs: IxteRelLauncher by inject()

    /** The hosting activity's router, which shows and closes its screens. */
    internal val router: AppRouter get() = getNavigationActivity().router

    /**
     * Created with the fragment, not the view, and wired to the card listeners in init, so it
     * survives view re-creation and is bound to each new recycler in onViewCreated.
     */
    internal val adapter = DelegatingAdapter()

    /**
     * The list the recycler shows, in adapter order. A Success result replaces its contents, card
     * taps add or remove single entries, and the empty-products state reads its size.
     */
    internal val favoriteItems = ArrayList<FavoriteData>()

    /**
     * Kept so onStop can dismiss the offline dialog; it holds only the latest dialog shown by
     * checkConnectionAndLoad.
     */
    internal var alertDialog: AlertDialog? = null

    private val productIndexListener = object : ProductIndexListener {
        override fun onPosition(product: Product, index: Int) {
            // A tap at any position opens the product card, and the index is not used. A missing
            // title or image becomes an empty string, and the Long id is narrowed to Int.
            viewModel.productCardNavigator.openProduct(
                requireActivity(),
                product.productId.toInt(),
                ProductNavigator.ProductMinimalData(
                    title = product.title ?: "",
                    imageUrl = product.image ?: "",
                    sellPrice = product.sellPrice,
                    fullPrice = product.fullPrice,
                    isFavorite = product.isFavorite
                )
            )
        }
    }


    private val productClickListener = object : ProductClickListener {
        override fun onClick(product: Product) {
            val isCurrentlyFavorite = product.isFavorite
            val productId = product.productId.toInt()
            // The tap toggles the favorite: a favorite is removed in the view model and locally,
            // and anything else is added. Example: with items for ids 5 and 9, tapping favorite 9
            // leaves only 5, and the recycler is resubmitted with one card.
            if (isCurrentlyFavorite) {
                viewModel.removeFavorite(productId)
                // The extra true argument sets this event apart from the one sent by the add
                // branch below.
                SendFavoriteEvent.fromProductsList(product, PageType.FAVORITES, true)

                // Only the first entry with the id is removed. If none matches, the list stays as
                // it is and is still resubmitted.
                val index = favoriteItems.indexOfFirst { it.productId == productId }
                if (index != -1) {
                    favoriteItems.removeAt(index)
                }

                // Removing the last card asks the view model for the empty screen, since no reload
                // follows the tap.
                if (favoriteItems.isEmpty()) {
                    viewModel.setupEmptyScreen()
                }
            } else {
                viewModel.addFavorite(product.toFavoriteItem())
                SendFavoriteEvent.fromProductsList(product, PageType.FAVORITES)
                // Appended at the end, so a re-added product moves to the bottom of the list.
                favoriteItems.add(product.toFavoriteItem())
            }

            // Every branch rebuilds the whole product list from favoriteItems, and the differ
            // works out which rows changed.
            adapter.productListDiffer.submitList(favoriteItems.map { it.toProduct() })
        }
    }

    private val addToCartListener = object : AddToCartListener {
        override fun onAddToCart(button: AddToCartButton, product: Product) {
            // The button shows loading until a matching result arrives in the coroutine below.
            button.showLoading()
            val analyticsOriginScreen = PageType.FAVORITES
            viewModel.addToCart(product, analyticsOriginScreen)
            // first suspends until the predicate matches, takes that one result and stops
            // collecting, so each tap handles at most one outcome.
            lifecycleScope.launch {
                // ChooseSku is accepted for any product. Other results must match this product's id
                // and the button's tag. Views in a recycler are reused, so a rebound button must
                // not show another product's outcome.
                viewModel.favoriteProducts.first {
                    it is AddToCartResult.ChooseSku ||
                            (it.productId == product.productId && button.tag == it.productId)
                }.let { result ->
                    when (result) {
                        is AddToCartResult.Added -> {
                            button.showSuccess()
                            // The success state stays for 800 ms before the button returns to
                            // normal.
                            delay(800L)
                            button.reset()
                        }
                        is AddToCartResult.Error -> {
                            button.reset()
                            Toast.makeText(
                                requireContext(),
                                uz.uzum.app.R.string.error_loading_product,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is AddToCartResult.ChooseSku -> {
                            button.reset()
                            // ChooseSku carries its own product, which is opened through the
                            // dialog launcher under the favorites page value.
                            productCardDialogs.openIxteRel(
                                childFragmentManager,
                                result.product,
                                PageType.FAVORITES.value
                            )
                        }
                        is AddToCartResult.OutOfStock -> {
                            // Out of stock and a reached limit both leave the button in its
                            // out-of-stock state; only the toast text differs.
                            button.showOutOfStock()
                            Toast.makeText(
                                requireContext(),
                                uz.uzum.app.R.string.error_out_of_stock,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is AddToCartResult.LimitReached -> {
                            button.showOutOfStock()
                            Toast.makeText(
                                requireContext(),
                                uz.uzum.app.R.string.you_have_chosen_maximum_available_amount,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    init {
        // Runs at construction, so the adapter's callbacks exist before any view does; the fourth
        // callback slot is left null.
        adapter.setupDelegates(
            { false },
            ProductCallbacks(
                productIndexListener,
                productClickListener,
                addToCartListener,
                null
            )
        )
    }

    /**
     * Called from onStart on every start, so returning to the screen either reloads favorites or
     * shows the dialog again.
     */
    fun checkConnectionAndLoad() {
        val activity = getNavigationActivity()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        // No active network gives null and so false, and a network whose capabilities lack
        // internet also counts as no connection.
        val hasConnection = activeNetwork?.let {
            cm.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false

        if (!hasConnection) {
            MaterialAlertDialogBuilder(activity).apply {
                setMessage(activity.getString(uz.uzum.app.R.string.connection_handler_error))
                // The dialog cannot be closed by back or an outside tap; it closes through its
                // buttons or in onStop.
                setCancelable(false)
                // The repeat button's listener gets the activity, this fragment and the parent
                // fragment manager.
                setPositiveButton(
                    activity.getString(uz.uzum.app.R.string.alert_dialog_repeat_action_text),
                    FragmentDialogClickListener(activity, this@FavoritesFragment, parentFragmentManager)
                )
                setNegativeButton(
                    activity.getString(uz.uzum.app.R.string.cancel),
                    DialogButtonClickListener(0)
                )
                // create() then show(), with the dialog stored so that it can be dismissed later.
                alertDialog = create().also { it.show() }
            }
        } else {
            viewModel.getFavorites()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentFavoritesBinding.inflate(inflater, container, false).also { _binding = it }.root

    /**
     * super runs first; after that _binding is dropped, so any later read of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        applyWhiteStatusBar()
        // A page view is reported on every resume, not only on first display.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(PageType.FAVORITES, screenSize = getScreenSizeString())
                )
            )
        )
    }

    override fun onStart() {
        super.onStart()
        checkConnectionAndLoad()
    }

    override fun onStop() {
        // Dismissed on stop, as onStart shows it again while still offline.
        alertDialog?.dismiss()
        // Impressions still queued when the screen stops are sent here and the shared list is
        // emptied, so the collector in onViewCreated does not send them again.
        if (viewModel.impressionChecker.events.isNotEmpty()) {
            KEAnalytics.reportEvents(viewModel.impressionChecker.events)
            viewModel.impressionChecker.events.clear()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back image finishes the whole activity rather than leaving only this fragment.
        binding.backImage.setOnClickListener {
            activity?.finish()
        }

        // With the argument present, its value fixes the back image's visibility.
        // newInstance(null) leaves the key out, so the else branch applies.
        if (requireArguments().containsKey("has_back_button")) {
            binding.backImage.isVisible = requireArguments().getBoolean("has_back_button", false)
        } else {
            // Without the argument, the back image shows while loading is true; collectLatest
            // drops the handling of a stale value when a new one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loading.collectLatest {
                    val container = binding.backImage
                    container.isVisible = it
                }
            }
            // This load runs in addition to the one started in onStart through
            // checkConnectionAndLoad, which comes after onViewCreated.
            viewModel.getFavoritesWithBack()
        }

        // The adapter from init is bound again to each new recycler after the view is re-created.
        binding.recycler.bindAdapter(adapter, false)

        binding.recycler.observeImpressionsOnScroll(ProductImpressionHandler(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for the view's lifetime; each state sets the visibility of the lists and
            // empty layouts.
            viewModel.emptyScreenType.collect { type ->
                when (type) {
                    // This state goes by favoriteItems rather than hiding the recycler outright,
                    // so cards still in the local list stay visible.
                    EmptyType.EMPTY_PRODUCTS -> {
                        binding.emptyListLayout.isVisible = favoriteItems.isEmpty()
                        binding.emptyLayout.isVisible = false
                        binding.tvHeaderEmpty.text =
                            getString(uz.uzum.app.R.string.favorites_empty_list_text)
                        binding.recycler.isVisible = favoriteItems.isNotEmpty()
                    }

                    // Only the no-connection layout stays visible.
                    EmptyType.NO_CONNECTION -> {
                        binding.recEmptyPopularOffers.isVisible = false
                        binding.emptyLayout.isVisible = true
                        binding.layoutRecommended.isVisible = false
                        binding.emptyListLayout.isVisible = false
                        binding.recycler.isVisible = false
                    }

                    EmptyType.HAS_PRODUCTS -> {
                        binding.emptyListLayout.isVisible = false
                        binding.emptyLayout.isVisible = false
                        binding.recycler.isVisible = true
                    }

                    EmptyType.EMTPY_GENERAL -> {
                        binding.recEmptyPopularOffers.isVisible = false
                        binding.emptyListLayout.isVisible = true
                        binding.emptyLayout.isVisible = false
                        binding.tvHeaderEmpty.text = getString(uz.uzum.app.R.string.fav_header_text)
                        binding.recycler.isVisible = false
                    }
                    else -> {
                        // Other types only hide the popular offers row and leave the rest as it
                        // was.
                        binding.recEmptyPopularOffers.isVisible = false
                    }
                }
            }
        }

        // The offer rows' tiles open the product card, as the empty view's offers do.
        binding.recommendedAdapter.onProductClick = { product, _ -> openProductCard(this, product) }
        binding.adapterOffers.onProductClick = { product, _ -> openProductCard(this, product) }

        // Either offer flow shows layoutRecommended once it emits a non-empty list; an empty list
        // leaves the row as it is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emptyOffers.collect {
                if (it.isNotEmpty()) {
                    binding.recommendedAdapter.submitList(it)
                    binding.layoutRecommended.isVisible = true
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.popularOffers.collect {
                if (it.isNotEmpty()) {
                    binding.adapterOffers.submitList(it)
                    binding.layoutRecommended.isVisible = true
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.favoritesProcessingResult.collect {
                when(it) {
                    is FavoriteProcessingCoreResult.Init -> {

                    }
                    is FavoriteProcessingCoreResult.Error -> {
                        // Only Error gives feedback here; Init and NoConnection do nothing in this
                        // collector.
                        Toast.makeText(requireContext(), uz.uzum.app.R.string.error_loading_product, Toast.LENGTH_SHORT).show()
                    }
                    is FavoriteProcessingCoreResult.NoConnection -> {

                    }
                    is FavoriteProcessingCoreResult.Success -> {
                        // Clearing and refilling replaces the local list, dropping any adds or
                        // removes made by taps since the last load.
                        favoriteItems.clear()
                        favoriteItems.addAll(it.payload.list.products)

                        adapter.productListDiffer.submitList(favoriteItems.map { item -> item.toProduct() })

                        val isEmptyList = favoriteItems.isEmpty()

                        // Example: if offers are present, the row shows them whatever the list
                        // size. With no offers and three favorites the row stays visible, and with
                        // no offers and no favorites it is hidden.
                        val emptyOffers = it.payload.emptyOffers
                        if (emptyOffers.isNotEmpty()) {
                            binding.recommendedAdapter.submitList(emptyOffers)
                            binding.layoutRecommended.isVisible = true
                        } else {
                            binding.layoutRecommended.isVisible = !isEmptyList
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // On each impression emission the shared event list is drained; onStop drains the same
            // list.
            viewModel.impressionChecker.impressions.collect {
                val events = viewModel.impressionChecker.events

                if (events.isNotEmpty()) {
                    // Each event whose properties are a map is tagged with the favorites page as
                    // its source (impression properties carry it as their page type). A copy is
                    // passed to reportEvents because the same list is cleared right after.
                    @Suppress("UNCHECKED_CAST")
                    events.forEach { (it.eventProperties as? MutableMap<String, Any?>)?.set("source", PageType.FAVORITES) }
                    KEAnalytics.reportEvents(ArrayList(events), false)
                    viewModel.impressionChecker.events.clear()
                }
            }
        }
    }

    companion object {

        const val REQUEST_CODE_NONE = 0

        /** A null hasBackButton leaves the back button as the layout has it. */
        fun newInstance(hasBackButton: Boolean?) = FavoritesFragment().apply {
            // An empty bundle, rather than null arguments, keeps requireArguments from throwing in
            // onViewCreated.
            arguments = if (hasBackButton == null) Bundle() else bundleOf("has_back_button" to hasBackButton)
        }

        /**
         * Example: hasVerticalPhoto "true" in any case becomes true, and any other text becomes
         * false. The one image fills both image fields and both image lists, and badges are copied
         * field by field, staying null when absent.
         */
        internal fun FavoriteData.toProduct(): Product {
            val hasVerticalPhoto = this.hasVerticalPhoto.toBoolean()
            val badges = this.badges?.map { badge ->
                Badge(
                    text = badge.text,
                    textColor = badge.textColor,
                    backgroundColor = badge.backgroundColor,
                    description = badge.description,
                    link = badge.link,
                    type = badge.type,
                    id = badge.id,
                )
            }
            return Product(
                productId.toLong(),
                title,
                sellPrice,
                fullPrice,
                image,
                image,
                listOf(image),
                listOf(image),
                rating,
                ordersQuantity,
                true,
                hasVerticalPhoto,
                charityCommission,
                false,
                badges,
                -1L
            )
        }

        /**
         * The reverse of toProduct for the fields FavoriteData holds: a null title or image
         * becomes an empty string, and the Boolean becomes "true" or "false", which toProduct
         * reads back.
         */
        private fun Product.toFavoriteItem(): FavoriteData {
            return FavoriteData(
                productId = productId.toInt(),
                title = title ?: "",
                sellPrice = sellPrice,
                fullPrice = fullPrice,
                image = image ?: "",
                rating = rating,
                ordersQuantity = ordersQuantity,
                hasVerticalPhoto = hasVerticalPhoto.toString(),
                charityCommission = charityCommission
            )
        }

        @Suppress("unused")
        fun openProductCard(parent: FavoritesFragment, payload: LookedData) {
            // Opens the card from an offer tile with the tile's id, title, image and prices;
            // unlike the index listener, it passes no favorite flag.
            parent.viewModel.productCardNavigator.openProduct(
                parent.requireActivity(),
                payload.productId,
                ProductNavigator.ProductMinimalData(
                    title = payload.title,
                    imageUrl = payload.image,
                    sellPrice = payload.sellPrice,
                    fullPrice = payload.fullPrice
                )
            )
        }
    }

}
