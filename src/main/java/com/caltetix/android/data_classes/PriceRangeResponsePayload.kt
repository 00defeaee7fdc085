/*
 * The whole-number min and max bounds of a price range; nothing here checks that min is at most
 * max.
 */
package com.caltetix.android.data_classes

data class PriceRangeResponsePayload(
    val min: Int,
    val max: Int
)
