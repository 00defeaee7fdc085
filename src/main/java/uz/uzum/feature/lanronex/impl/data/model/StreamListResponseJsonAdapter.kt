/*
 * Parses and writes StreamListResponse, whose only field is the "streams" array. Element
 * conversion goes to a Moshi list adapter built for StreamResponse. fromJson skips unknown keys
 * and throws if "streams" is null or missing. toJson writes the one key and rejects a null value.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StreamListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreamListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("streams")
    /**
     * The list type is built as a parameterized type so Moshi can resolve the adapter for
     * StreamResponse elements. A raw List would lose the element type.
     */
    private val streamsAdapter: JsonAdapter<List<StreamResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StreamResponse::class.java),
        emptySet(),
        "streams"
    )

    override fun toJson(writer: JsonWriter, value: StreamListResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("streams")
        streamsAdapter.toJson(writer, value.streams)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StreamListResponse {
        var streams: List<StreamResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "streams" throws here. An empty array is accepted and gives an
                // empty list.
                0 -> streams = streamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streams", "streams", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, fails here with missingProperty for streams.
        return StreamListResponse(
            streams = streams ?: throw Util.missingProperty("streams", "streams", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamListResponse)"
}
