/*
 * Reads and writes GetPostamatsResponse as a JSON object with a single postamats array, handing
 * each element to the DeliveryPoint adapter that Moshi supplies. Unknown keys are skipped, so
 * extra fields in the JSON do not break parsing.
 */
package ru.mivevik.feature.delivery.map.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint

internal class GetPostamatsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPostamatsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("postamats")
    /**
     * The parameterized List<DeliveryPoint> type makes Moshi return a list adapter that applies
     * the element adapter to every array entry.
     */
    private val postamatsAdapter: JsonAdapter<List<DeliveryPoint>> = moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryPoint::class.java), emptySet(), "postamats")
    override fun fromJson(reader: JsonReader): GetPostamatsResponse {
        reader.beginObject()
        var postamats: List<DeliveryPoint>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null array throws here, while an empty array is accepted and yields an empty
                // list.
                0 -> postamats = postamatsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postamats", "postamats", reader)
            }
        }

        reader.endObject()
        // Only a key that never appeared in the object reaches missingProperty.
        return GetPostamatsResponse(
            postamats = postamats ?: throw Util.missingProperty("postamats", "postamats", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPostamatsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("postamats")
            postamatsAdapter.toJson(writer, value_.postamats)
            writer.endObject()
        }
    }

    /**
     * Capacity 42 is exactly the length of GeneratedJsonAdapter(GetPostamatsResponse).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetPostamatsResponse").append(')')
    }
}
