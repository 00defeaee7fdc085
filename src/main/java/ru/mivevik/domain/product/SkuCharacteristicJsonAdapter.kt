/*
 * Converts SkuCharacteristic to and from a JSON object with exactly two integer keys. fromJson
 * accepts the keys in any order and skips unknown ones, then requires both to be present. toJson
 * rejects a null value and writes charIndex before valueIndex.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkuCharacteristicJsonAdapter(moshi: Moshi) : JsonAdapter<SkuCharacteristic>() {
    private val options = JsonReader.Options.of(
        "charIndex",
        "valueIndex"
    )
    /**
     * A single Int adapter is used for both keys; its "charIndex" label has no effect on how
     * valueIndex is read.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "charIndex")

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("SkuCharacteristic")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SkuCharacteristic {
        var charIndex: Int? = null
        var valueIndex: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is charIndex and 1 is valueIndex, following the order of options; -1 marks
            // an unknown key whose name and value are both skipped.
            when (reader.selectName(this.options)) {
                0 ->
                    charIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charIndex", "charIndex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                1 ->
                    valueIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueIndex", "valueIndex", reader)
            }
        }
        reader.endObject()
        // An object such as {"charIndex":2} gets through the loop and only fails here, because
        // valueIndex is missing.
        return SkuCharacteristic(
            charIndex = charIndex ?: throw Util.missingProperty("charIndex", "charIndex", reader),
            valueIndex = valueIndex ?: throw Util.missingProperty("valueIndex", "valueIndex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SkuCharacteristic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charIndex")
        this.intAdapter.toJson(writer, value_.charIndex)
        writer.name("valueIndex")
        this.intAdapter.toJson(writer, value_.valueIndex)
        writer.endObject()
    }

}
