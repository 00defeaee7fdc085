package app.product.screen

import app.ui.components2.ErrorViewState
import app.galmebex.GalmeBex
import app.cart6.CartCallbacks
import app.pelvoza.ScopedContent
import app.productactions.ProductActions
import app.product.addtocart.AddToCart
import app.product.badges.ProductBadges
import app.product.description.ProductDescription
import app.product.header.ProductHeader
import app.product.hinter.HinterContract
import app.product.payment.PaymentOptionsContract
import app.product.reviews.ReviewsComponent
import app.product.shopinfo.ShopInfo
import app.product.specific.ProductDescriptionSpecific
import reviews.ui.ReviewsScreenListener
import compose.callback.ComposeCallback
import ui.render.ContentRenderer

/**
 * Only loadingError may be null, so every other section must be supplied even when loading failed.
 * The three flags are independent and are not derived from the sections.
 */
data class ProductViewState(
    val loadingError: ErrorViewState?,
    val header: ProductHeader,
    val shortInfo: GalmeBex,
    val zenbeTec: CartCallbacks,
    val hinter: HinterContract,
    val price: ReviewsScreenListener,
    val badges: ProductBadges,
    val paymentOptions: PaymentOptionsContract,
    val motivation: ComposeCallback,
    val characteristics: ScopedContent,
    val description: ProductDescription,
    val descriptionSpecific: ProductDescriptionSpecific,
    val related: ProductActions,
    val shop: ShopInfo,
    val reviews: ReviewsComponent,
    val recommendations: ContentRenderer,
    val addToCart: AddToCart,
    val isClassicDesign: Boolean,
    val isScrollToTopNeeded: Boolean,
    val isCharacteristicsShown: Boolean,
)
