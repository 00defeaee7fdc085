package ru.mivevik.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any subset of keys parses.
 */
@JsonClass(generateAdapter = true)
data class CartButtonDto (
	@Json(name = "text")
	val text: String? = null,
	@Json(name = "textColor")
	val textColor: String? = null,
	@Json(name = "link")
	val link: String? = null
)
