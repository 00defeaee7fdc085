package com.caltetix.android.ui.catalog.data

import nn.p_2

/**
 * promoCategoryId is a Long. position is nullable.
 */
data class PromoCategoryClick(
    @p_2(name = "promo_category_id") val promoCategoryId: Long,
    @p_2(name = "position") val position: Int?,
)
