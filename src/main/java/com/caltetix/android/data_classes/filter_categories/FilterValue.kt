/*
 * One selectable filter option with its id, display name and count.
 */
package com.caltetix.android.data_classes.filter_categories

class FilterValue(
    val id: Int,
    val count: Int,
    val name: String
)
