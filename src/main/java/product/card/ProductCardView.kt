/*
 * A product card view for a list. It inflates its layout into itself and fills it from a Product:
 * an image pager with optional page dots and an onboarding animation, the favorite icon, the
 * add-to-cart button, a rating line, the title, prices, and badges drawn through Compose. bind is
 * the entry point. It stores the product so that onAttachedToWindow can rebuild the badges later.
 * Two pieces of state outlive a single bind: countDownTimer, which renderCountdownBadge replaces
 * and which detach or child removal cancels, and onboardingJob, which each new bind cancels.
 */
package product.card

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.badge.toBadgeView
import productcard.ProductCountdownTimer
import ui.badge.BadgeType
import ui.badge.BadgeUiModel
import app.ui.flowrow.SpacedRow
import app.gallery.image.ProductImagePagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.q0_2
import offer.badge.OfferBadgeModel
import offer.badge.OfferBadgeType
import price.formatPrice
import app.ui.badge.PriveTra
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.databinding.ItemVerticalAddToCartBinding
import uz.uzum.app.R
import java.util.Locale

class ProductCardView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    itemViewWidth: Int? = null,
    private val showRating: Boolean = true,
    private val useCatalogLists: Boolean = false,
    private val pageScrolledEvent: () -> Unit = {},
    private val isOnboardingRequired: () -> Boolean = { false },
    private val onboardingCompleted: (Product, Int) -> Unit,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout is inflated with this view as its parent during construction, so every binding
    // field exists before init and bind run.
    private val binding =
        ItemVerticalAddToCartBinding
            .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    // These are public so code outside the card can reach the favorite and cart views directly.
    val favoriteIcon = binding.favorite
    val addToCart = binding.addToCartButton

    // bind sets this. onAttachedToWindow checks isInitialized because the view can be attached
    // before its first bind.
    lateinit var product: Product

    // Holds at most one countdown from renderCountdownBadge, which cancels the old timer before
    // storing a new one.
    var countDownTimer: CountDownTimer? = null

    // Cancelled at the start of every bind so a reused card stops animating the previous product's
    // pager.
    private var onboardingJob: Job? = null

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.bg_ripple_round_corners)
        if (itemViewWidth != null) {
            // Applied only when a width is given, with the height wrapping content.
            // RecyclerView.LayoutParams suits this view when it is used as a RecyclerView item.
            layoutParams = RecyclerView.LayoutParams(itemViewWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun setFavoritesIcon(resId: Int) {
        binding.favorite.setImageResource(resId)
    }

    private fun setupAddToCart(productId: Long) {
        // The button is reset first so a reused card drops state from its last product, then
        // tagged with the id so handlers can read which product was tapped.
        addToCart.reset()
        addToCart.tag = productId
    }

    // A null future price and 0.0 both mean there is none. Otherwise the size span covers the text
    // before the formatted price and the bold span covers the price itself.
    private fun setupFuturePrice(futurePrice: Double?) {
        if (futurePrice != null && futurePrice != 0.0) {
            val formatPrice = formatPrice(context.resources, futurePrice)
            val futurePriceText = String.format(context.getString(R.string.future_price_title_format), formatPrice)
            val indexStartOfSellPrice = futurePriceText.indexOf(formatPrice)
            val futurePriceSpannable =
                SpannableStringBuilder(futurePriceText).apply {
                    setSpan(
                        AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.future_price_title_text_size)),
                        0,
                        indexStartOfSellPrice,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexStartOfSellPrice,
                        indexStartOfSellPrice + formatPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            binding.futurePrice.text = futurePriceSpannable
            // The future price line sits below the sell price, so the sell price loses its bottom
            // padding. This also hides fullPrice and overrides what setupPrices chose, which is
            // why setupPrices calls this last.
            binding.sellPrice.setPadding(0, 0, 0, 0)
            binding.futurePrice.isVisible = true
            binding.fullPrice.isVisible = false
        } else {
            // The padding is restored here because a reused card may have had it cleared by an
            // earlier future price.
            binding.sellPrice.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.bottom_price_padding))
            binding.futurePrice.isVisible = false
        }
    }

    private fun setupPrices(product: Product) {
        val fullPricePrice = product.fullPrice
        val sellPrice = product.sellPrice

        when {
            // For example, fullPrice 120.0 and sellPrice 100.0 show a struck-through 120. A
            // fullPrice of 0.0, or one at or below the sell price, makes the view INVISIBLE, which
            // keeps its space in the layout.
            fullPricePrice != 0.0 && fullPricePrice > sellPrice -> {
                binding.fullPrice.visibility = View.VISIBLE
                val fullPrice = formatPrice(context.resources, product.fullPrice)
                binding.fullPrice.text = fullPrice
                binding.fullPrice.paintFlags = binding.fullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            else -> {
                binding.fullPrice.visibility = View.INVISIBLE
            }
        }
        binding.sellPrice.text = formatPrice(context.resources, sellPrice)
        setupFuturePrice(product.futurePrice)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // Removing any child from this layout also stops the running countdown.
        countDownTimer?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A countdown stopped on detach starts again from the current deadline.
        if (::product.isInitialized) setupBadges(product)
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun bind(
        product: Product,
        isAgeConfirmationRequired: (Boolean) -> Boolean,
        position: Int,
    ) {
        this.product = product
        onboardingJob?.cancel()
        // In catalog mode the product's preview lists are used and may be null. Otherwise each
        // list holds a single element, with null replaced by an empty string, so the check below
        // passes.
        val previewImagesHigh =
            if (useCatalogLists) product.previewImagesHigh else listOf(product.image ?: "")
        val previewImagesLow =
            if (useCatalogLists) product.previewImagesLow else listOf(product.compressedImage ?: "")

        // Clips the images to the shape of the container's background.
        binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageContainer.clipToOutline = true

        with(binding.imageViewPager) {
            if (!previewImagesHigh.isNullOrEmpty() && !previewImagesLow.isNullOrEmpty()) {
                visibility = View.VISIBLE
                // Taps on a page are forwarded to the root view, so tapping an image acts like
                // tapping the card.
                val onItemClickListener: () -> Unit = { binding.root.performClick() }
                val onZoomEvent = { onboardingCompleted(product, position) }
                isNestedScrollingEnabled = true
                // The age check is evaluated lazily with the product's adult-category flag.
                adapter = ProductImagePagerAdapter(
                    previewImagesHigh,
                    previewImagesLow,
                    { isAgeConfirmationRequired(product.isAdultCategory) },
                    useCatalogLists,
                    { onItemClickListener() },
                )

                val indicatorLayout = binding.indicatorLayout
                // Dots appear only in catalog mode when there are at least two images.
                val showDots = previewImagesHigh.size > 1 && useCatalogLists
                if (showDots) {
                    indicatorLayout.viewPager = this
                    val pagerAdapter = adapter
                    if (pagerAdapter != null) {
                        // the adapter holds two extra pages around the real images
                        val dotsCount = when (pagerAdapter.count - 2) {
                            1 -> 0
                            2 -> 2
                            else -> 3
                        }
                        val dotsBinding = indicatorLayout.binding
                        if (dotsCount >= 2) {
                            dotsBinding.root.isVisible = true
                            // All three dot drawables are reset on every bind because the views
                            // are reused. Only the first dot starts out selected.
                            dotsBinding.firstDot.setImageDrawable(
                                ContextCompat.getDrawable(indicatorLayout.context, R.drawable.selected_dot),
                            )
                            dotsBinding.secondDot.setImageDrawable(
                                ContextCompat.getDrawable(indicatorLayout.context, R.drawable.default_dot),
                            )
                            dotsBinding.thirdDot.isVisible = dotsCount == 3
                            dotsBinding.thirdDot.setImageDrawable(
                                ContextCompat.getDrawable(indicatorLayout.context, R.drawable.default_dot),
                            )
                        } else {
                            dotsBinding.root.isVisible = false
                        }
                        // Page 1 is the first real image, since page 0 is an extra page. This
                        // matches currentItem set below.
                        indicatorLayout.currentPage = 1
                    }
                    // Clearing the listeners first prevents repeated binds from stacking duplicate
                    // page listeners.
                    indicatorLayout.viewPager?.clearOnPageChangeListeners()
                    indicatorLayout.viewPager?.addOnPageChangeListener(indicatorLayout.pageChangeListener)
                    currentItem = 1
                    indicatorLayout.triggerPageScrollEvent = { pageScrolledEvent() }
                }
                indicatorLayout.isVisible = showDots
                // onZoomEvent reports onboarding as completed when the animation is launched, not
                // when it ends.
                if (previewImagesHigh.size > 1 && isOnboardingRequired()) {
                    onZoomEvent()
                    val imagesCount = previewImagesHigh.size
                    // The job is kept so the next bind can cancel it.
                    onboardingJob = CoroutineScope(q0_2.b).launch {
                        OnboardingAnimator(imagesCount, this@with).animate()
                    }
                }
            } else {
                // GONE releases the pager's space when there are no images.
                visibility = View.GONE
            }
        }

        updateFavoriteState(isAgeConfirmationRequired, product)
        setupAddToCart(product.productId)
        setupBadges(product)

        if (showRating) {
            val rating = product.rating
            val ratingZero = rating == 0.0
            val ratingImageView = binding.ratingImageView
            val ratingView = binding.rating
            val ordersQuantity = product.ordersQuantity

            // Three cases. Rating 0.0 with 0 orders shows the new-product text without the star. A
            // nonzero rating, say 4.56 with 12 orders, shows "4.6 (12 …)". Rating 0.0 with some
            // orders hides the line but keeps its height.
            if (ratingZero && ordersQuantity == 0) {
                ratingView.text = context.getString(R.string.new_product)
                ratingView.isVisible = true
                ratingImageView.isVisible = false
            } else if (rating != 0.0) {
                // Locale.US forces a dot as the decimal separator whatever the device locale.
                val formatRating = String.format(Locale.US, "%.1f", rating)
                // The plural resource picks the word form for the count; the number itself is
                // inserted separately.
                val ordersNum = resources.getQuantityString(R.plurals.orders, ordersQuantity)
                ratingView.text = "$formatRating ($ordersQuantity $ordersNum)"
                ratingView.isVisible = true
                ratingImageView.isVisible = true
            } else {
                ratingView.text = ""
                ratingView.visibility = View.INVISIBLE
                ratingImageView.isVisible = false
            }
        }

        binding.title.text = product.title
        setupPrices(product)
    }

    // This is public so callers can refresh the favorite icon without a full bind. The local
    // Boolean shadows the lambda parameter.
    fun updateFavoriteState(isAgeConfirmationRequired: (Boolean) -> Boolean, product: Product) {
        val isAgeConfirmationRequired = isAgeConfirmationRequired(product.isAdultCategory)

        // hide favorite icon when age confirmation is required
        if (isAgeConfirmationRequired) {
            binding.favorite.isVisible = false
            return
        }

        binding.favorite.isVisible = true
        setFavoritesIcon(if (product.isFavorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite)
    }

    private fun setupBadges(product: Product) {
        // A null badge list is treated as empty.
        val badges = product.badges.orEmpty()

        // Only badges whose type string equals SIMPLE_BADGE go into the Compose row. Installment
        // badges are handled below.
        val badgeList = badges
            .filter { it.type == OfferBadgeType.SIMPLE_BADGE.name }

        with(binding.badges) {
            // The Compose view is hidden when there are no simple badges, though its content is
            // still set.
            isVisible = badgeList.isNotEmpty()
            val countdownBadge = product.offer

            setContent {
                /* Render tags */
                SpacedRow {
                    badgeList.forEach { badgeInfo ->
                        val badgeType = when (OfferBadgeType.SIMPLE_BADGE) {
                            OfferBadgeType.UZUM_INSTALLMENT_TITLE_BADGE -> BadgeType.INSTALLMENT
                            OfferBadgeType.SIMPLE_BADGE -> BadgeType.SIMPLE
                        }

                        PriveTra(
                            data = BadgeUiModel(
                                type = badgeType,
                                text = badgeInfo.text,
                                rawTextColor = badgeInfo.textColor,
                                rawBackgroundColor = badgeInfo.backgroundColor,
                            ),
                        )

                        // The countdown is drawn right after the simple badge with id 3, and only
                        // when the product has an offer. It uses that badge's colors.
                        if (badgeInfo.id == 3 && countdownBadge != null) {
                            renderCountdownBadge(
                                this@ProductCardView,
                                countdownBadge,
                                badgeInfo.backgroundColor,
                                badgeInfo.textColor,
                            )
                        }
                    }
                }
            }
        }

        val installmentBadges = badges.filter { it.type == OfferBadgeType.UZUM_INSTALLMENT_TITLE_BADGE.name }
        // Only the first installment badge is shown.
        binding.installmentBadge.badges = installmentBadges.take(1).map { it.toBadgeView() }
    }

    companion object {
        @Composable
        fun renderCountdownBadge(
            card: ProductCardView,
            countdownInfo: OfferBadgeModel,
            backGroundColor: String?,
            textColor: String?,
        ) {
            // This runs every time the composable executes, so each recomposition cancels the
            // card's timer and starts a new one from the current time.
            card.countDownTimer?.cancel()
            // time is an absolute deadline in epoch milliseconds. For example, a deadline 90,000
            // ms from now gives 90,000. A period of zero or less draws nothing.
            val timePeriod = countdownInfo.time - System.currentTimeMillis()
            // remember keeps both states across recompositions. They are handed to
            // ProductCountdownTimer together with the card.
            val timeRemains = remember { mutableStateOf("") }
            val stateFinished = remember { mutableStateOf(true) }
            if (timePeriod > 0L) {
                ProductCountdownTimer(timePeriod, timeRemains, stateFinished, card).also {
                    card.countDownTimer = it
                }.start()
                // stateFinished starts as true, so the badge appears at once. Its text is
                // timeRemains, which starts as an empty string.
                if (stateFinished.value) {
                    PriveTra(
                        data = BadgeUiModel(
                            type = BadgeType.OFFER,
                            text = timeRemains.value,
                            rawTextColor = textColor,
                            rawBackgroundColor = backGroundColor,
                        ),
                        text = countdownInfo.icon,
                    )
                }
            }
        }
    }
}
