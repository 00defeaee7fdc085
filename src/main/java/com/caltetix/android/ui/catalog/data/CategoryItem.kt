package com.caltetix.android.ui.catalog.data

import nn.p_2
import nn.r_2

/**
 * l1Position alone has a default, null. It may be absent from JSON.
 */
@r_2(generateAdapter = true)
data class CategoryItem(
    @p_2(name = "id") val id: Int,
    @p_2(name = "title") val title: String,
    @p_2(name = "icon") val icon: String?,
    /** SVG-иконка категории (может отсутствовать). */
    @p_2(name = "iconSvg") val iconSvg: String?,
    @p_2(name = "productAmount") val productAmount: Int?,
    @p_2(name = "children") val children: List<CategoryItem>,
    var l1Position: Int? = null
)
