/*
 * Converts GetPostamatsRequest to and from a JSON object with the keys cityId and skus, reading
 * each value through a delegate adapter taken from the Moshi instance. fromJson collects values
 * into nullable locals while scanning keys in any order, then builds the request only after the
 * object closes, so missing keys can be reported. toJson writes both keys in a fixed order.
 */
package ru.mivevik.feature.delivery.map.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.feature.delivery.map.domain.model.Sku

internal class GetPostamatsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetPostamatsRequest>() {

    /**
     * The order of keys here sets the indices 0 and 1 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityId", "skus")
    private val cityIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cityId")
    private val skuListAdapter: JsonAdapter<List<Sku>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sku::class.java), emptySet(), "skuList")
    override fun fromJson(reader: JsonReader): GetPostamatsRequest {
        reader.beginObject()
        var cityId: Int? = null
        var skuList: List<Sku>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is rejected
                    // later by missingProperty. Both errors name the property and the JSON key.
                    cityId = cityIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId", reader)
                }
                1 -> {
                    skuList = skuListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuList", "skus", reader)
                }
            }
        }

        reader.endObject()
        return GetPostamatsRequest(
            cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
            skuList = skuList ?: throw Util.missingProperty("skuList", "skus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPostamatsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("cityId")
            cityIdAdapter.toJson(writer, value_.cityId)
            writer.name("skus")
            skuListAdapter.toJson(writer, value_.skuList)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetPostamatsRequest").append(')')
    }

}
