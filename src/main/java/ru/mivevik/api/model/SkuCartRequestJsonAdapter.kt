/*
 * Moshi adapter that reads and writes SkuCartRequest as a JSON object. All three fields are
 * required. A key that is present with a null value fails inside the loop through unexpectedNull,
 * and a key that never appears fails after the loop through missingProperty. Unknown keys are
 * skipped, and toJson writes the three fields in a fixed order.
 */
package ru.mivevik.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SkuCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SkuCartRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("skuId", "amount", "characteristicsList")
    /**
     * Primitive int adapter shared by skuId and amount.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "skuId")
    val characteristicsListAdapter: JsonAdapter<List<SeltaToValues>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SeltaToValues::class.java), emptySet(), "characteristicsList")

    override fun fromJson(reader: JsonReader): SkuCartRequest {
        reader.beginObject()

        var skuId: Int? = null
        var amount: Int? = null
        var characteristicsList: List<SeltaToValues>? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown name; a repeated
            // key replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> skuId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuId", "skuId", reader)
                1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> characteristicsList = characteristicsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("characteristicsList", "characteristicsList", reader)
            }
        }
        reader.endObject()

        // A local that is still null here means that key never appeared in the object.
        return SkuCartRequest(
            skuId = skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            characteristicsList = characteristicsList ?: throw Util.missingProperty("characteristicsList", "characteristicsList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SkuCartRequest?) {
        // A null request throws rather than being written as JSON null.
        val data = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("skuId")
        intAdapter.toJson(writer, data.skuId)
        writer.name("amount")
        intAdapter.toJson(writer, data.amount)
        writer.name("characteristicsList")
        characteristicsListAdapter.toJson(writer, data.characteristicsList)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(SkuCartRequest): 20 + 1 + 14 + 1.
        val builderAction = StringBuilder(36)
        builderAction.append("GeneratedJsonAdapter").append('(').append("SkuCartRequest").append(')')
        return builderAction.toString()
    }

}
