package ru.mivevik.feature.delivery.map.domain.model

import com.squareup.moshi.Json

/** How to reach a delivery point: its phone and the notes on finding it. */
data class ContactDetails(
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "notes")
    val notes: String?,
)
