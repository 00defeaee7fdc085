/*
 * Converts OfferModel to and from a JSON object whose single key, items, holds the product list.
 * fromJson keeps only the items value and skips other keys. It throws if items is null or absent.
 * toJson writes items alone.
 */
package ru.mivevik.data.models.cart.up.sale.offer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OfferModelJsonAdapter(moshi: Moshi) : JsonAdapter<OfferModel>() {

	private val options: JsonReader.Options = JsonReader.Options.of("items")

	private val productListAdapter: JsonAdapter<List<OfferProductModel>>

	init {
		val emptySet = emptySet<Annotation>()
		// A parameterized List type makes Moshi build a list adapter that reads each element
		// through the OfferProductModel adapter.
		this.productListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, OfferProductModel::class.java), emptySet, "products")
	}

	override fun fromJson(reader: JsonReader): OfferModel {
		var list: List<OfferProductModel>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					val fromJson = this.productListAdapter.fromJson(reader)
					// If the items key repeats, the last list read is kept.
					if (fromJson == null) {
						throw Util.unexpectedNull("products", "items", reader)
					}
					list = fromJson
				}
			}
		}
		reader.endObject()
		// An empty array still passes here; only a missing items key reaches the throw below.
		if (list != null) {
			return OfferModel(list)
		}
		throw Util.missingProperty("products", "items", reader)
	}

	override fun toJson(writer: JsonWriter, offerModel: OfferModel?) {
		if (offerModel == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("items")
		this.productListAdapter.toJson(writer, offerModel.products)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(32) {
			append("GeneratedJsonAdapter(OfferModel)")
		}
	}
}
