/*
 * Response holding a list of root category items and an error string.
 */
package com.caltetix.android.data_classes

import com.caltetix.android.ui.catalog.data.CategoryItem

data class RootCategoryResponse(
    val payload: List<CategoryItem>,
    val error: String
)
