/*
 * Cart promotion whose numeric fields default to zero and whose text, colour and button fields
 * default to null when missing from JSON. Its button is a nested CartButtonDto.
 */
package ru.mivevik.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartPromotion (
	@Json(name = "id")
	val id: Int = 0,
	@Json(name = "dateStart")
	val dateStart: Long = 0L,
	@Json(name = "dateEnd")
	val dateEnd: Long = 0L,
	@Json(name = "name")
	val name: String? = null,
	@Json(name = "text")
	val text: String? = null,
	@Json(name = "textColor")
	val textColor: String? = null,
	@Json(name = "backgroundColor")
	val backgroundColor: String? = null,
	@Json(name = "progressBarColor")
	val progressBarColor: String? = null,
	@Json(name = "minPrice")
	val minPrice: Int = 0,
	@Json(name = "buttonDto")
	val cartButtonDto: CartButtonDto? = null
)
