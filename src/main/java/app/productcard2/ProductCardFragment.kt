package app.productcard2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.CharacteristicAdapter
import app.cards.ProductCardAdapter2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.navigation4.AppScreen
import app.navigation4.FragmentScreen
import app.fragments.FavoriteChatScreen
import com.caltetix.android.data_classes.toFavoriteItem
import coroutineutils.launchSafely
import options.ProductOptionType
import ru.mivevik.domain.product.DiscountBadge
import ru.mivevik.domain.product.Offer
import ru.mivevik.domain.product.ProductSku
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.core.view.isVisible
import app.auth.bridge.WebLinkOpener
import app.base2.BaseFragment
import app.cards.DispatchingClickListener
import app.checkout.PromotionsBottomSheet
import app.gallery.image.ProductImagePagerAdapter
import app.checkout.events.CheckoutEvents
import app.installment.model.ButtonData
import app.installment.ui.InstallmentButton
import app.raffle.RaffleAnalytics
import androidx.lifecycle.lifecycleScope
import com.caltetix.android.MainActivity
import com.caltetix.android.activities.ZoomedImageActivity
import com.caltetix.android.databinding.FragmentProductCardNewBinding
import coroutines.DispatcherProvider
import installment.popup.PromoInstallmentPopupFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import price.formatPrice
import ru.mivevik.domain.product.ProductCardPayloadData
import uz.uzum.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivevik.domain.product.ProductOptionDto
import user.api.UserInfoFetcher
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Koin resolves each injected property lazily, on its first access, not when the fragment is
 * created.
 */
class ProductCardFragment : BaseFragment() {

    internal val analytics: RaffleAnalytics by inject()

    private val service3: CheckoutEvents by inject()

    private val primaryUserInfoFetcher: UserInfoFetcher by inject()

    private val secondaryUserInfoFetcher: UserInfoFetcher by inject()

    internal val dispatcherProvider: DispatcherProvider by inject()

    private val webLinkOpener: WebLinkOpener by inject()

    /** The image page the card opens on. */
    private val initialPage = 0

    val viewModel: ProductCardViewModel by viewModel {
        // requireArguments() throws if the fragment has no arguments. A missing key reads as 0 or
        // 0L, not as an error.
        parametersOf(initialPage, requireArguments().getInt("productId"), requireArguments().getLong("skuGroupId"))
    }

    /** The card's views (fragment_product_card_new), made in onCreateView. */
    lateinit var binding: FragmentProductCardNewBinding

    /** The card's cart layer (the price buttons and the quantities in the cart), made with the view. */
    @JvmField
    internal var cartController: ProductCardUiBridge? = null

    /** The viewed products row's tiles (viewedProductsOffer), filled by ViewedProductsObserver. */
    internal val viewedProductsState = ProductCardAdapter2()

    /** The SKU the buttons act on, as last read from the SKU choice. */
    @JvmField
    var selectedSku: ProductSku? = null

    /** Each SKU's stock, from the loaded product. */
    @JvmField
    val skuStockCounts: LinkedHashMap<Int, Int> = LinkedHashMap()

    /** Whether one of the product's SKUs is in the cart. */
    @JvmField
    var isPromoOnly = false

    /** Whether an add to cart runs (the buy buttons refuse meanwhile). */
    @JvmField
    var isAddingToCart = false

    /** Whether one more of the selected SKU may be added (the plus-one button). */
    @JvmField
    var isBuyNowVisible = false

    /** The badges over the photos. */
    internal val topBadges: ArrayList<DiscountBadge> = ArrayList()

    /** Draws [topBadges] in the badges row over the photos. */
    internal val topBadgeView = lazy { TopBadgeView(binding.badgesTop) }

    /** Whether the photo pager fills the screen. */
    @JvmField
    var isFullscreen = false

    /** Whether the loaded product's photos are vertical. */
    @JvmField
    var hasVerticalPhoto = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductCardNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the card's buttons to their click hubs and shows the product once the view model has
     * loaded it, or at once when it has; a load error is shown as a message.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productBackButton.setOnClickListener(ProductDescriptionClickListener(this, 1))
        binding.showDescriptionButton.setOnClickListener(ProductDescriptionClickListener(this, 2))
        binding.showReviewsButton.setOnClickListener(ProductReviewClickListener(this, 0))
        binding.productReviewLayout.setOnClickListener(ProductReviewClickListener(this, 0))
        binding.requestButton.setOnClickListener(ProductSubscriptionClickListener(this, 2))
        binding.productShareButton.setOnClickListener(ProductShareClickListener(this, 1))
        binding.productFavoriteButton.setOnClickListener(ProductFavoriteClickListener(binding, this))
        binding.customPriceButtonsLayout.binding.addToCartButton.setOnClickListener(ProductActionClickListener(this, 0))
        binding.shopLayout.setOnClickListener(ProductActionClickListener(this, 1))
        binding.customPriceButtonsLayout.binding.buyNowButton.setOnClickListener(ProductCardClickListener(this, 0))
        binding.customPriceButtonsLayout.binding.plusOneButton.setOnClickListener(ProductShareClickListener(this, 0))
        binding.customPriceButtonsLayout.binding.goToCartScreenButton.setOnClickListener(ProductDescriptionClickListener(this, 0))
        binding.customPriceButtonsLayout.binding.goToCartScreenCollapsedButton.setOnClickListener(ProductSubscriptionClickListener(this, 0))
        binding.chatButton.setOnClickListener(ProductReviewClickListener(this, 1))
        binding.productUnfavoriteButton.setOnClickListener {
            setWishlistVisible(true)
            viewModel.launchSafely { RemoveFavoritesCoroutine(viewModel)() }
        }
        cartController = ProductCardUiBridge(this)
        binding.viewedProductsOffer.setupRecycler(viewedProductsState, LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false), getString(R.string.viewed_products_title))
        // A view made again (back from a page the card opened) shows the product the view model already holds.
        if (viewModel.isDataLoaded) viewModel.productData?.let { showProduct(it) }
        viewLifecycleOwner.lifecycleScope.launch { FavouritesCollector.collect(viewModel) }
        viewLifecycleOwner.lifecycleScope.launch { with(ViewedProductsObserver) { setupObservingViewedProducts() } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingLiveData.filterNotNull().collect { ProductCardBooleanObserver(this@ProductCardFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventChannel.receiveAsFlow().collect { event ->
                when (event) {
                    is ProductCardEvent.ProductLoaded -> event.product?.let { showProduct(it) }
                    is ProductCardEvent.Error -> showMessage(this@ProductCardFragment, event.message)
                    is ProductCardEvent.OpenChatWithSeller -> openSellerChat(event.product)
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deliveryPriceRequests.collect { service3.sendCheckoutParams(getNavigationActivity().router, it) }
        }
    }

    /** The chat with the product's seller; a product without its seller's account shows an error. */
    private fun openSellerChat(product: ProductCardPayloadData?) {
        val seller = product?.seller
        if (product == null || seller?.sellerAccountId == null) {
            Toast.makeText(requireContext(), R.string.error_message, Toast.LENGTH_SHORT).show()
            return
        }
        getNavigationActivity().router.forward(
            FragmentScreen("chat_with_seller", FavoriteChatScreen(seller.id, seller.sellerAccountId, product.toFavoriteItem())), true,
        )
    }

    /** Title, rating, orders, photos (and the video button when there is a video), the lowest price with the full one, seller and category. */
    private fun showProduct(data: ProductCardPayloadData) {
        hasVerticalPhoto = data.hasVerticalPhoto
        binding.productCustomTitle.setProductTitle(data.title.orEmpty())
        binding.productCustomTitle.setProductRating((data.rating ?: 0.0).toFloat())
        binding.productCustomTitle.setProductRatingText((data.rating ?: 0.0).toString())
        binding.productCustomTitle.setProductOrdersAmount((data.ordersAmount ?: 0).toString())
        binding.productReviewRating.rating = (data.rating ?: 0.0).toFloat()
        val high = data.photos.map { it.photo?.links?.high.orEmpty() }
        val low = data.photos.map { it.photo?.links?.low ?: it.photo?.links?.high.orEmpty() }
        binding.productViewpager.adapter = ProductImagePagerAdapter(high, low, { false }, false) {
            openImageZoom(mapOf("images" to high.toTypedArray(), "position" to binding.productViewpager.currentItem))
        }
        binding.pageCounter.text = if (high.isEmpty()) "" else "1/${high.size}"
        binding.videoButton.isVisible = data.video != null
        data.video?.let { binding.videoButton.setOnClickListener(DispatchingClickListener(this, 9, it)) }
        binding.sellPrice.text = formatPrice(resources, viewModel.sellPrice.toDouble())
        val fullPrice = data.skuList?.firstOrNull()?.fullPrice
        binding.fullPrice.text = fullPrice?.let { formatPrice(resources, it) }.orEmpty()
        binding.shopTitle.text = data.seller?.title.orEmpty()
        binding.categoryTitle.text = data.category?.title.orEmpty()
        data.skuList?.forEach { skuStockCounts[it.id] = it.availableAmount }
        showSkuChoice(data, ArrayList(high))
        // The installment offer is the selected SKU's: it shows once one is selected (a product of one SKU has it).
        selectedSku = viewModel.skuHandler.getSelectedSku()
        selectedSku?.let { showPromoInstallmentButton(it) }
    }

    /**
     * The SKU choice: a row a characteristic (its title and its values), each value a choice written into the view
     * model's SKU handler. Values that are colours show as swatches (the colour's photos where the product asks for
     * them), the others as texts.
     */
    private fun showSkuChoice(data: ProductCardPayloadData, images: ArrayList<String>) {
        val bridge = cartController ?: return
        val container = binding.characteristicContainer
        container.removeAllViews()
        val squareImages = data.colorPhotoPreview == true
        data.characteristics.orEmpty().forEachIndexed { index, characteristic ->
            val row = layoutInflater.inflate(R.layout.product_card_characteristic, container, false)
            row.findViewById<TextView>(R.id.product_characteristic_title).text = characteristic.title
            val colorMode = characteristic.values.all { it.value.startsWith("#") || it.value.startsWith("rgba") }
            val imageUrls = ArrayList(characteristic.values.map { value ->
                data.photos.find { it.color == value.value }?.photo?.links?.high.orEmpty()
            })
            val values = ArrayList(characteristic.values.mapIndexed { i, value ->
                if (!colorMode) value.title else if (squareImages && imageUrls[i].isNotEmpty()) imageUrls[i] else value.value
            })
            val recycler = row.findViewById<RecyclerView>(R.id.characteristic_recycler)
            recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recycler.adapter = CharacteristicAdapter(
                bridge, values, colorMode, squareImages, index, viewModel.skuHandler, imageUrls,
                viewModel.sellPrice.toDouble(), images, false, false, false, viewModel.skuHandler.selectedIndices[index],
            )
            container.addView(row)
        }
    }

    /** Makes the card's cart layer, through which a viewed tile opens its card, when the view has none yet. */
    internal fun ensureCartController() {
        if (cartController == null) cartController = ProductCardUiBridge(this)
    }

    /** Marks each characteristic value that would leave no stock with the current selection. */
    fun updateCharacteristicColors() {
        viewModel.skuHandler.updateViewStates(-1)
    }

    /** Tells that the chosen product can't be had now (an add to cart already runs). */
    fun showUnavailableSnackbar() {
        cartController?.clearCart()
    }

    /**
     * Shows the SKU's installment offer (its installment option's monthly payment) on the installment button; a
     * SKU without one hides the button.
     */
    fun showPromoInstallmentButton(sku: ProductSku) {
        val option = sku.productOptionDtos.getOrNull(viewModel.getInstallmentOptionIndex(sku.productOptionDtos))
            ?.takeIf { it.type == ProductOptionType.UZUM_INSTALLMENT }
        binding.promoInstallmentButton.isVisible = option != null
        option?.let { binding.promoInstallmentButton.setContent { OptionPriceComposable(it, this).invoke() } }
    }

    /**
     * Whether one more of the selected SKU may go into the cart: its stock (or the product's, when none is
     * selected) is above what the cart holds. The plus-one button follows it.
     */
    internal fun isCurrentProductAvailable(
        currentFullQuantityInCart: Int,
        stock: Int?,
        selectedStock: Int?,
        cartCurrentSelectedItemsCount: Int,
        isInCart: Boolean,
        isBuyButtonEnabled: Boolean,
    ): Boolean {
        val available = if (selectedStock != null) selectedStock > cartCurrentSelectedItemsCount
        else (stock ?: 0) > currentFullQuantityInCart
        cartController?.setPlusOneEnabled(available && isInCart && isBuyButtonEnabled)
        return available
    }

    /** Shows the heart that marks the product a favourite, or (not visible) the one that unmarks it. */
    fun setWishlistVisible(visible: Boolean) {
        binding.productFavoriteButton.isVisible = visible
        binding.productUnfavoriteButton.isVisible = !visible
    }

    /** Whether the selected SKU is in stock. */
    internal fun isBuyButtonEnabled(): Boolean = (selectedSku?.availableAmount ?: 0) > 0

    /** Shows the buy-now button beside the price. */
    internal fun showBuyNowButton() {
        binding.customPriceButtonsLayout.binding.leftSideLayout.isVisible = true
        binding.customPriceButtonsLayout.setBuyNowButtonVisibility(true)
    }

    /** Shows the buy-now layout: the button without the price titles. */
    internal fun showBuyNowLayout() {
        showBuyNowButton()
        binding.customPriceButtonsLayout.setPriceTitleVisibility(false)
        binding.customPriceButtonsLayout.setProductTitleVisibility(false)
    }

    /** Puts the discount badge over the photos. */
    internal fun applyBadges(badge: DiscountBadge?, offer: Offer?) {
        topBadges.clear()
        badge?.let { topBadges.add(it) }
    }

    /** The selected SKU's price and full price in the price texts. */
    internal fun updatePriceTexts() {
        val sku = viewModel.skuHandler.getSelectedSku() ?: return
        binding.sellPrice.text = formatPrice(resources, sku.purchasePrice)
        binding.fullPrice.text = sku.fullPrice?.let { formatPrice(resources, it) }.orEmpty()
    }

    /** Sets the photo layout's height (pixels, or -1/-2 for match/wrap parent) and the fullscreen state. */
    fun setFullscreenMode(height: Int, fullscreen: Boolean) {
        binding.productImageLayout.layoutParams = binding.productImageLayout.layoutParams.apply { this.height = height }
        isFullscreen = fullscreen
    }

    /** Opens the cart tab. */
    fun openCart() {
        (requireActivity() as MainActivity).bottomNavigation.selectedItemId = R.id.navigation_cart
    }

    /** Opens the sign-in screen; its result comes back under [requestCode]. */
    fun openLoginForResult(requestCode: Int) {
        startActivityForResult(MainActivity.createAuthIntent(requireContext()), requestCode)
    }

    /**
     * Opens the installment popup for the selected SKU with the given options. Without a selected
     * SKU nothing opens.
     */
    internal fun openInstallmentPlan(optionIds: List<Long>) {
        val skuId = viewModel.skuHandler.getSelectedSku()?.id ?: return
        PromoInstallmentPopupFragment.show(
            optionIds,
            skuId.toLong(),
            getKoinScope().id,
            childFragmentManager,
            onContinue = {},
            onResult = { url, _ -> webLinkOpener.open(requireContext(), url) },
            onLink = { webLinkOpener.open(requireContext(), it) },
            onCydatoLinkAvailable = {},
            productId = viewModel.productId,
        )
    }

    /** Opens the zoomed image viewer on args' "images" (a String array) at its "position". */
    fun openImageZoom(args: Map<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        val intent = Intent(requireContext(), ZoomedImageActivity::class.java)
            .putExtra("images", args["images"] as Array<String>)
            .putExtra("position", args["position"] as Int)
        startActivity(intent)
    }

    /**
     * Opens the promotions sheet on the card's promotion; either of its banners (the animation or
     * the image, whichever was tapped) opens the same sheet. Without a promotion nothing opens.
     */
    fun showPromotionBanner(animation: View?, image: View?) {
        val actions = viewModel.promotion?.actions?.firstOrNull() ?: return
        PromotionsBottomSheet(actions, this).show(childFragmentManager, "promotions")
    }

    companion object {
        /** The card of another product, with what its tile already shows. */
        fun newInstance(
            productId: Int,
            image: String?,
            title: String?,
            sellPrice: Double,
            fullPrice: Double,
            hasVerticalPhoto: Boolean,
        ): AppScreen = FragmentScreen(
            screenName = "product_card",
            fragmentFactory = ProductDetailsFragmentFactory(
                productId, image, title.orEmpty(), sellPrice, fullPrice, hasVerticalPhoto, arrayListOf(), null,
            ),
        )
    }

    /** The badges row over the photos: [bind] shows the given badges in its view, [invoke] draws them. */
    internal class TopBadgeView(private val view: ComposeView) {
        private val badges = mutableStateOf<List<DiscountBadge>>(emptyList())

        fun bind(badges: List<DiscountBadge>) {
            this.badges.value = badges.toList()
            view.setContent { invoke(Modifier) }
        }

        @Composable
        operator fun invoke(modifier: Modifier) {
            Row(modifier) {
                badges.value.forEach { badge ->
                    Text(
                        text = badge.text,
                        color = badge.textColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.White,
                        modifier = Modifier.background(
                            badge.backgroundColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Red,
                        ),
                    )
                }
            }
        }
    }

    object TrueProvider : () -> Any? {
        override fun invoke(): Any? {
            return true
        }
    }

    class OptionPriceComposable(
        private val dto: ProductOptionDto,
        private val fragment: ProductCardFragment,
    ) {
        @Composable
        fun invoke() {
            // A null monthly payment shows as an empty string. Otherwise 12345.678 formats as "12
            // 345,68" and 1500.0 as "1 500", with no trailing zeros.
            val paymentPerMonthAsString = if (dto.paymentPerMonth == null) "" else {
                // The separators are set by hand, so the output does not depend on the device
                // locale.
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                symbols.decimalSeparator = ','
                symbols.groupingSeparator = ' '
                DecimalFormat("###,###.##", symbols).format(dto.paymentPerMonth)
            }

            InstallmentButton(
                buttonData = ButtonData(active = dto.active, text = paymentPerMonthAsString),
                onButtonClicked = OpenInstallmentPopupAction(dto, fragment),
            )
        }
    }

    // A registry that saves and restores nothing
    private class EmptyArguments : SaveableStateRegistry {
        /**
         * Rejecting every value means no state is ever kept here.
         */
        override fun canBeSaved(value: Any): Boolean {
            return false
        }

        override fun performSave(): Map<String, List<Any?>> {
            return emptyMap()
        }

        /**
         * Providers are never stored, so unregistering has nothing to remove.
         */
        override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
            return NoOpEditor()
        }

        /**
         * Lookups always find nothing, so callers start from their initial values.
         */
        override fun consumeRestored(key: String): Any? {
            return null
        }

        class NoOpEditor : SaveableStateRegistry.Entry {
            override fun unregister() = Unit
        }
    }
}
