/*
 * An upload result holding a key and an originalUrl, either of which may be null.
 */
package com.caltetix.android.data_classes

data class LouisUploadResponsePayload(
    val key: String?,
    val originalUrl: String?
)
