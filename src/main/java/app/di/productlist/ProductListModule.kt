/*
 * Registers three definitions under ScopeRegistry.ROOT_QUALIFIER, each with no extra qualifier:
 * the photos viewer view model, ProductDetails and ReviewsDetailsRouter. Each one is Kind.Factory,
 * so every lookup gets a new instance from its factory object. Each BeanDefinitionParams is passed
 * to AppendList.add together with this module.
 */
package app.di.productlist

import a7.module
import am.AppendList
import cv.BeanDefinitionParams
import org.koin.core.definition.Kind
import registry.ScopeRegistry
import mr0.ProductDetails
import nr0.ReviewsDetailsRouter
import qr0.ProductReviewsPhotosViewerViewModel

val productListModule = module {

    val rootQualifier = ScopeRegistry.ROOT_QUALIFIER

    val viewModelDefinition = BeanDefinitionParams(
        rootQualifier,
        ProductReviewsPhotosViewerViewModel::class,
        null,
        ProductListFactory,
        Kind.Factory
    )
    // ProductListFactory resolves PhotoList, VoidAction, SkuChangeListener and ReviewsDetailsRouter
    // when this view model is built.
    AppendList.add(viewModelDefinition, this)

    // ProductFactory reads a String scope id from parameter 0, so any lookup of ProductDetails
    // must pass one.
    val productDetailsDefinition = BeanDefinitionParams(
        rootQualifier,
        ProductDetails::class,
        null,
        ProductFactory,
        Kind.Factory
    )
    AppendList.add(productDetailsDefinition, this)

    // Needed by ProductListFactory, which looks up ReviewsDetailsRouter without parameters.
    val reviewsPublisherDefinition = BeanDefinitionParams(
        rootQualifier,
        ReviewsDetailsRouter::class,
        null,
        ProductDetailFactory,
        Kind.Factory
    )
    AppendList.add(reviewsPublisherDefinition, this)
    Unit
}
