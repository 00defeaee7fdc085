/*
 * Holds the properties of a popup analytics event as nullable strings, each mapped by Moshi to a
 * JSON key.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

/**
 * All fields default to null; unlike the others, the pageType key is camelCase.
 */
data class PopupProperties(
    @Json(name = "popup_id")
    val popupId: String? = null,
    @Json(name = "action_type")
    val actionType: String? = null,
    @Json(name = "action_id")
    val actionId: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "pageType")
    val pageType: String? = null,
)
