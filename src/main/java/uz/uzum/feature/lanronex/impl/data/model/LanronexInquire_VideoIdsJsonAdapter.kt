/*
 * Reads and writes LanronexInquire.VideoIds as a JSON object whose only known key is accountId. It
 * uses a boxed Int adapter from Moshi so the value can be null.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LanronexInquire_VideoIdsJsonAdapter(moshi: Moshi) : JsonAdapter<LanronexInquire.VideoIds>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accountId")

    private val accountIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): LanronexInquire.VideoIds {
        var i: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null leaves i null. A missing key leaves it at its start value. A key
                // that appears twice keeps its last value.
                0 -> i = accountIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so the input {} yields VideoIds(null).
        return LanronexInquire.VideoIds(i)
    }

    override fun toJson(writer: JsonWriter, value: LanronexInquire.VideoIds?) {
        val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accountId")
        // A null accountId is still passed to the adapter, and the writer decides how to emit it.
        accountIdAdapter.toJson(writer, value_.accountId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanronexInquire.VideoIds)".let { builderAction ->
        StringBuilder(48).apply {
            append(builderAction)
        }.toString()
    }
}
