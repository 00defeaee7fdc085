/*
 * Holds a search history config, a viewed-products store and a viewed-products writer together as
 * one constructor-supplied bundle.
 */
package reviews.di

import data.local.products.ViewedProductsStore
import data.local.products.ViewedProductsWriter
import search.history.SearchHistoryConfig

class ReviewsSources(
    val localSource: SearchHistoryConfig,
    val remoteSource: ViewedProductsStore,
    val mapper: ViewedProductsWriter
)
