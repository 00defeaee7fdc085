/*
 * Reads and writes RegistrationResponse as a JSON object. The nested tokenData object goes to
 * Moshi's TokenData adapter and the codeSumHash number to Moshi's primitive int adapter. fromJson
 * accepts the keys in any order and ignores unknown ones, and both fields are required and must be
 * non-null. toJson emits tokenData first, then codeSumHash.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tokenData", "codeSumHash")

    private val tokenDataAdapter: JsonAdapter<TokenData> = moshi.adapter(TokenData::class.java,
        emptySet(), "tokenData")

    /**
     * Int::class.javaPrimitiveType is int rather than Integer, so Moshi hands back its primitive
     * int adapter; the !! cannot fail for Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "codeSumHash")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationResponse)"

    override fun fromJson(reader: JsonReader): RegistrationResponse {
        var tokenData: TokenData? = null
        var codeSumHash: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // For {"extra":1,"codeSumHash":7,"tokenData":{...}} the loop sees -1 (skipped),
                // then 1, then 0, so key order does not matter. A null tokenData value throws here
                // instead of waiting for the missing-field check.
                0 -> tokenData = this.tokenDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenData",
                        "tokenData", reader)
                1 -> codeSumHash = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeSumHash",
                        "codeSumHash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationResponse(
                tokenData = tokenData ?: throw Util.missingProperty("tokenData", "tokenData", reader),
                codeSumHash = codeSumHash ?: throw Util.missingProperty("codeSumHash", "codeSumHash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tokenData")
        this.tokenDataAdapter.toJson(writer, value_.tokenData)
        writer.name("codeSumHash")
        this.intAdapter.toJson(writer, value_.codeSumHash)
        writer.endObject()
    }
}
