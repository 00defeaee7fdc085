/*
 * Shop registration details parsed by Moshi; each field is nullable and mapped to the JSON key of
 * the same name.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopInfo(
    @Json(name = "ogrnip")
    val ogrnip: String?,
    @Json(name = "accountName")
    val accountName: String?,
    @Json(name = "innIndividual")
    val innIndividual: String?,
)
