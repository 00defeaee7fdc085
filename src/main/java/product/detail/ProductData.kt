/*
 * Groups the data for each section of a product detail view into one immutable value. Every field
 * is nullable, so any section may be missing and each consumer must handle null on its own.
 */
package product.detail

import privetra.ProductBadgesData
import productsku.SolroZaData
import product.hinter.ProductHinterData
import product.payment.ProductPaymentOptionsData
import app.motivation.model.ProductMotivationData
import belvifen.SeltaToData
import productdescription.ProductDescriptionData
import productdescription2.ProductDescriptionSpecificData
import product.shop.ProductShopData
import product.cart.ProductAddToCartData
import product.header.ProductHeaderData
import product.shortinfo.ProductShortInfoData
import product.price.ReviewsEvent
import product.related.ProductRelatedData
import product.reviews.ReviewsPage
import rennemex.data.RecommendationsData

/**
 * As a data class, equals, hashCode and copy cover all sixteen fields, so replacing one section
 * with copy gives a new value that is not equal to the old one.
 */
data class ProductData(
    val header: ProductHeaderData?,
    val shortInfo: ProductShortInfoData?,
    val zenbeTec: SolroZaData?,
    val hinter: ProductHinterData?,
    val price: ReviewsEvent?,
    val badges: ProductBadgesData?,
    val paymentOptions: ProductPaymentOptionsData?,
    val motivation: ProductMotivationData?,
    val characteristics: SeltaToData?,
    val description: ProductDescriptionData?,
    val descriptionSpecific: ProductDescriptionSpecificData?,
    val related: ProductRelatedData?,
    val shop: ProductShopData?,
    val reviews: ReviewsPage?,
    val recommendations: RecommendationsData?,
    val addToCart: ProductAddToCartData?,
)
