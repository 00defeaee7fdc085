/*
 * Converts ProductOptionDto to and from JSON with Moshi, using adapters resolved once in the
 * constructor from the Moshi instance passed in. fromJson reads the object key by key and matches
 * each name against the options table by index. It stores each decoded value in a local and builds
 * the DTO only after the closing brace, so key order in the input does not matter. toJson writes
 * the six keys in a fixed order through the same adapters.
 */
package ru.mivevik.domain.product

import options.ProductOptionType as CartCharacteristic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOptionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductOptionDto>() {

    /**
     * Indices in this table are the case labels in fromJson, so reordering or inserting a name
     * here must be matched there.
     */
    val options = JsonReader.Options.of(
        "active",
        "optionId",
        "paymentInfo",
        "paymentPerMonth",
        "text",
        "type"
    )

    val activeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    /**
     * Used for both optionId and paymentPerMonth, just as stringAdapter below serves both
     * paymentInfo and text.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "optionId")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentInfo")

    val typeAdapter: JsonAdapter<CartCharacteristic?> =
        moshi.adapter(CartCharacteristic::class.java, emptySet(), "type")

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProductOptionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductOptionDto {
        reader.beginObject()
        var active: Boolean? = null
        var optionId: Int? = null
        var paymentInfo: String? = null
        var paymentPerMonth: Int? = null
        var text: String? = null
        var type: CartCharacteristic? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 when the key is
            // not listed. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull. That
                // is separate from the key being absent, which is caught after the loop.
                0 -> active =
                    activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "active",
                        "active",
                        reader
                    )

                1 -> optionId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "optionId",
                        "optionId",
                        reader
                    )

                2 -> paymentInfo =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentInfo",
                        "paymentInfo",
                        reader
                    )

                3 -> paymentPerMonth =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentPerMonth",
                        "paymentPerMonth",
                        reader
                    )

                4 -> text =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )

                // type has no null check, so both an explicit null and a missing key leave it null
                // in the result.
                5 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key the name has not been consumed yet, so it is skipped
                    // before its value. For example, "extra": [1, 2] is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared. Because arguments
        // are evaluated in order, missingProperty reports the first missing field in this list.
        return ProductOptionDto(
            active = active ?: throw Util.missingProperty("active", "active", reader),
            optionId = optionId ?: throw Util.missingProperty("optionId", "optionId", reader),
            paymentInfo = paymentInfo ?: throw Util.missingProperty(
                "paymentInfo",
                "paymentInfo",
                reader
            ),
            paymentPerMonth = paymentPerMonth ?: throw Util.missingProperty(
                "paymentPerMonth",
                "paymentPerMonth",
                reader
            ),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductOptionDto?) {
        // A null DTO is rejected instead of being written as JSON null; wrapping the adapter with
        // nullSafe handles that case before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("optionId")
        intAdapter.toJson(writer, value.optionId)
        writer.name("paymentInfo")
        stringAdapter.toJson(writer, value.paymentInfo)
        writer.name("paymentPerMonth")
        intAdapter.toJson(writer, value.paymentPerMonth)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
