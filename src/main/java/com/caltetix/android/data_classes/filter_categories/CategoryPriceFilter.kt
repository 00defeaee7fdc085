package com.caltetix.android.data_classes.filter_categories

/**
 * A category's price filter (FilterPayload.priceFilter); no file reads its fields, so none are written here.
 */
class CategoryPriceFilter
