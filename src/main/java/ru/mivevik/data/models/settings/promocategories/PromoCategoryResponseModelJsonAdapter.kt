/*
 * Reads and writes PromoCategoryResponseModel with Moshi: a required payload list and an optional
 * error string. Each payload element goes through whatever adapter Moshi supplies for
 * PromoCategoryModel. toJson writes payload, then error.
 */
package ru.mivevik.data.models.settings.promocategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromoCategoryResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoCategoryResponseModel>() {

    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "payload",
        "error",
    )

    /**
     * newParameterizedType describes List<PromoCategoryModel> so Moshi can build a list adapter
     * that reads each element as PromoCategoryModel.
     */
    private val payloadAdapter: JsonAdapter<List<PromoCategoryModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PromoCategoryModel::class.java),
        emptySet(),
        "payload"
    )

    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "error"
    )

    /**
     * An empty payload array yields an empty list and is accepted; only a null or absent payload
     * throws. A missing error stays null.
     */
    override fun fromJson(reader: JsonReader): PromoCategoryResponseModel {
        reader.beginObject()
        var payload: List<PromoCategoryModel>? = null
        var error: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                    payload ?: throw Util.unexpectedNull("payload", "payload", reader)
                }
                1 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        payload ?: throw Util.missingProperty("payload", "payload", reader)
        return PromoCategoryResponseModel(payload, error)
    }

    /**
     * A null model throws; a null error is still handed to errorAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: PromoCategoryResponseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * 48 = 21 for GeneratedJsonAdapter( + 26 for the class name + 1 for the paren.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("PromoCategoryResponseModel")
        append(')')
    }
}
