/*
 * Converts OfferProductModel to and from a JSON object whose nine keys match the property names.
 * Four Moshi adapters, one per value type, are fetched in init and reused by every field of that
 * type. fromJson fills nine nullable locals as names arrive in any order and skips unknown keys.
 * An explicit null throws at once, and a missing key throws after endObject. toJson rejects a null
 * model and writes all nine keys in options order.
 */
package ru.mivevik.data.models.cart.up.sale.offer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OfferProductModelJsonAdapter(moshi: Moshi) : JsonAdapter<OfferProductModel>() {

	/**
	 * selectName returns an index into this list, and branches 0 to 8 assume exactly this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("skuId", "productId", "title", "imageUrl", "sellPrice", "fullPrice", "availableAmount", "rating", "ordersQuantity")

	/**
	 * Shared by skuId and ordersQuantity.
	 */
	private val intAdapter: JsonAdapter<Int>

	/**
	 * Shared by productId and availableAmount.
	 */
	private val longAdapter: JsonAdapter<Long>

	/**
	 * Shared by title and imageUrl.
	 */
	private val stringAdapter: JsonAdapter<String>

	/**
	 * Shared by sellPrice, fullPrice and rating.
	 */
	private val doubleAdapter: JsonAdapter<Double>

	init {
		val emptySet = emptySet<Annotation>()
		this.intAdapter = moshi.adapter(Int::class.java, emptySet, "skuId")
		this.longAdapter = moshi.adapter(Long::class.java, emptySet, "productId")
		this.stringAdapter = moshi.adapter(String::class.java, emptySet, "title")
		this.doubleAdapter = moshi.adapter(Double::class.java, emptySet, "sellPrice")
	}

	/**
	 * The reader must be positioned at the start of an object, or beginObject fails.
	 */
	override fun fromJson(reader: JsonReader): OfferProductModel {
		reader.beginObject()
		var skuId: Int? = null
		var productId: Long? = null
		var title: String? = null
		var imageUrl: String? = null
		var sellPrice: Double? = null
		var fullPrice: Double? = null
		var availableAmount: Long? = null
		var rating: Double? = null
		var ordersQuantity: Int? = null
		// Each branch simply assigns, so if a key repeats, its last value wins.
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					// An unmatched name is skipped together with its whole value, even a nested
					// object or array.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					skuId = this.intAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("skuId", "skuId", reader)
				}
				1 -> {
					productId = this.longAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("productId", "productId", reader)
				}
				2 -> {
					title = this.stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("title", "title", reader)
				}
				3 -> {
					imageUrl = this.stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
				}
				4 -> {
					sellPrice = this.doubleAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("sellPrice", "sellPrice", reader)
				}
				5 -> {
					fullPrice = this.doubleAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("fullPrice", "fullPrice", reader)
				}
				6 -> {
					availableAmount = this.longAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("availableAmount", "availableAmount", reader)
				}
				7 -> {
					rating = this.doubleAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("rating", "rating", reader)
				}
				8 -> {
					ordersQuantity = this.intAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("ordersQuantity", "ordersQuantity", reader)
				}
			}
		}
		reader.endObject()
		// The elvis checks run in argument order, so only the first missing field is reported: an
		// object lacking both title and rating throws for title.
		return OfferProductModel(
				skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
				productId ?: throw Util.missingProperty("productId", "productId", reader),
				title ?: throw Util.missingProperty("title", "title", reader),
				imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
				sellPrice ?: throw Util.missingProperty("sellPrice", "sellPrice", reader),
				fullPrice ?: throw Util.missingProperty("fullPrice", "fullPrice", reader),
				availableAmount ?: throw Util.missingProperty("availableAmount", "availableAmount", reader),
				rating ?: throw Util.missingProperty("rating", "rating", reader),
				ordersQuantity ?: throw Util.missingProperty("ordersQuantity", "ordersQuantity", reader)
		)
	}

	override fun toJson(writer: JsonWriter, offerProductModel: OfferProductModel?) {
		if (offerProductModel == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in the same order as options, so reading this output back through
		// fromJson restores the same field values.
		writer.beginObject()
		writer.name("skuId")
		this.intAdapter.toJson(writer, offerProductModel.skuId)
		writer.name("productId")
		this.longAdapter.toJson(writer, offerProductModel.productId)
		writer.name("title")
		this.stringAdapter.toJson(writer, offerProductModel.title)
		writer.name("imageUrl")
		this.stringAdapter.toJson(writer, offerProductModel.imageUrl)
		writer.name("sellPrice")
		this.doubleAdapter.toJson(writer, offerProductModel.sellPrice)
		writer.name("fullPrice")
		this.doubleAdapter.toJson(writer, offerProductModel.fullPrice)
		writer.name("availableAmount")
		this.longAdapter.toJson(writer, offerProductModel.availableAmount)
		writer.name("rating")
		this.doubleAdapter.toJson(writer, offerProductModel.rating)
		writer.name("ordersQuantity")
		this.intAdapter.toJson(writer, offerProductModel.ordersQuantity)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(39) {
			append("GeneratedJsonAdapter(OfferProductModel)")
		}
	}
}
