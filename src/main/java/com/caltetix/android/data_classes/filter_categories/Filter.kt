/*
 * Holds one filter: its type, numeric bounds, title and selectable values.
 */
package com.caltetix.android.data_classes.filter_categories

class Filter(
    val id: Int,
    val filterType: String,
    val max: Int,
    val min: Int,
    val title: String,
    val values: List<FilterValue>
)
