/*
 * A category tree node whose children are nested categories, with flags and counts.
 */
package com.caltetix.android.data_classes.filter_categories

class FilterCategory(
    val id: Int,
    val adult: Boolean,
    val children: List<FilterCategory>,
    val eco: Boolean,
    val path: String,
    val productAmount: Int,
    val title: String
)
