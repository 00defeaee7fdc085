/*
 * One product in a listing. Prices and rating are doubles, several flags are kept as strings, and
 * title, adult flag, badges and commission may be null while offer is required.
 */
package com.caltetix.android.data_classes.filter_categories

import ru.mivevik.api.model.Badge

class Product(
    val productId: Int,
    val title: String?,
    val sellPrice: Double,
    val fullPrice: Double,
    val compressedImage: String,
    val image: String,
    val rating: Double,
    val ordersQuantity: Int,
    val rOrdersQuantity: Int,
    val isFavorite: String,
    val hasVerticalPhoto: String,
    val charityCommission: Int?,
    val isEco: Boolean,
    val isAdultCategory: String?,
    val badges: List<Badge>?,
    val offer: Offer
)
