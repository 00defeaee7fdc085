/*
 * Converts CheckTokenResponse to and from a JSON object with the keys exp and accountId, using
 * Moshi's Int and Long adapters, which are fetched once in init. fromJson matches each name
 * against the options table and skips unknown keys. An explicit null throws at once, but an absent
 * key is reported only after the object closes. toJson refuses a null value and writes both keys
 * in a fixed order.
 */
package ru.mivevik.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckTokenResponse>() {

    /**
     * selectName returns the position in this list, so branch 0 is exp and branch 1 is accountId;
     * reordering the list would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exp", "accountId")

    private val intAdapter: JsonAdapter<Int>

    private val longAdapter: JsonAdapter<Long>

    init {
        val emptySet = emptySet<Annotation>()
        this.intAdapter = moshi.adapter(Int::class.java, emptySet, "exp")
        this.longAdapter = moshi.adapter(Long::class.java, emptySet, "accountId")
    }

    override fun fromJson(reader: JsonReader): CheckTokenResponse {
        reader.beginObject()
        var exp: Int? = null
        var accountId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // -1 means no name matched, and skipping both the name and its value leaves
                    // the reader at the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    exp = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exp", "exp", reader)
                }
                1 -> {
                    accountId = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"exp": 5} leaves accountId null, so missingProperty throws for accountId.
        return CheckTokenResponse(
            exp ?: throw Util.missingProperty("exp", "exp", reader),
            accountId ?: throw Util.missingProperty("accountId", "accountId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, checkTokenResponse: CheckTokenResponse?) {
        if (checkTokenResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exp")
        this.intAdapter.toJson(writer, checkTokenResponse.exp)
        writer.name("accountId")
        this.longAdapter.toJson(writer, checkTokenResponse.accountId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(CheckTokenResponse)")
        }
    }
}
