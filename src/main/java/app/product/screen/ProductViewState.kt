/*
 * Holds the state of a product screen as one immutable value: a nullable loading error, one object
 * per screen section, each typed by its own contract or component, and three boolean flags for
 * design, scroll-to-top and characteristics visibility.
 */
package app.product.screen

import app.ui.components2.ErrorViewState
import app.galmebex.GalmeBex
import app.cart6.CartCallbacks
import app.pelvoza.ScopedContent
import app.productactions.ProductActions
import app.product.card.ProductCardContract
import app.ui.status.ProductBadgesComponent
import app.productdescription.ProductDescriptionContent
import product.header.api.ProductHeaderScreenContract
import ui.hinter.contract.HinterContract
import ui.paymentoptions.contract.PaymentOptionsContract
import reviews.component.ReviewsComponent
import productshop.ui.ProductShopContract
import app.product.specific.ProductDescriptionSpecific
import reviews.ui.ReviewsScreenListener
import compose.callback.ComposeCallback
import ui.render.ContentRenderer

/**
 * As a data class it gets structural equals, hashCode and copy, so two states with equal fields
 * compare equal and a change to one section is made by copying with only that field replaced.
 */
data class ProductViewState(
    val loadingError: ErrorViewState?,
    val header: ProductHeaderScreenContract,
    val shortInfo: GalmeBex,
    val zenbeTec: CartCallbacks,
    val hinter: HinterContract,
    val price: ReviewsScreenListener,
    val badges: ProductBadgesComponent,
    val paymentOptions: PaymentOptionsContract,
    val motivation: ComposeCallback,
    val characteristics: ScopedContent,
    val description: ProductDescriptionContent,
    val descriptionSpecific: ProductDescriptionSpecific,
    val related: ProductActions,
    val shop: ProductShopContract,
    val reviews: ReviewsComponent,
    val recommendations: ContentRenderer,
    val addToCart: ProductCardContract,
    val isClassicDesign: Boolean,
    val isScrollToTopNeeded: Boolean,
    val isCharacteristicsShown: Boolean,
)
