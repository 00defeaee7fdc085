/*
 * A price range reply whose error text is non-null while its payload may be absent.
 */
package com.caltetix.android.data_classes

data class PriceRangeResponse(
    val error: String,
    val payload: PriceRangeResponsePayload?
)
