/*
 * Bundles a category page's category, parent chain, filters, optional price filter and products.
 */
package com.caltetix.android.data_classes.filter_categories

class FilterPayload(
    val category: FilterCategory,
    val filters: List<Filter>,
    val parents: List<FilterCategory>,
    val priceFilter: CategoryPriceFilter?,
    val products: List<Product>
)
