/*
 * Wraps a single error string as the promo deletion response.
 */
package com.caltetix.android.data_classes

data class DeletePromoResponse(
    val error: String
)
