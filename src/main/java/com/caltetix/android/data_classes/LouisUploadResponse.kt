/*
 * An upload reply pairing optional error text with a payload that is always present.
 */
package com.caltetix.android.data_classes

data class LouisUploadResponse(
    val error: String?,
    val payload: LouisUploadResponsePayload
)
