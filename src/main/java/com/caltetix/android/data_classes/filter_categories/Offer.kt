/*
 * A product offer's icon, text, text colour string and timing.
 */
package com.caltetix.android.data_classes.filter_categories

class Offer(
    val icon: String,
    val text: String,
    val textColor: String,
    val time: OfferTime
)
