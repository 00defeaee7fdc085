/*
 * Wraps the offer's product list, which is read from the JSON key items.
 */
package ru.mivevik.data.models.cart.up.sale.offer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferModel(
		@Json(name = "items") val products: List<OfferProductModel>
)
