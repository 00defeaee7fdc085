/*
 * Converts ApiConfig.Services to and from a flat JSON object of eleven URI fields. A single Uri
 * adapter, fetched from the Moshi instance at construction, decodes and encodes every field, so
 * that instance must be able to supply one for Uri. Reading stores each value in a local variable
 * as its key appears, in any order, and skips unknown keys. It builds Services only once all
 * eleven keys have been seen, while writing emits them in a fixed order.
 */
package ru.mivevik.api.model.config

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.mivevik.api.model.config.ApiConfig.Services

class ApiConfig_ServicesJsonAdapter(moshi: Moshi) : JsonAdapter<Services>() {
    /**
     * The position of each name is the branch number that selectName returns in fromJson.
     * Reordering this list without renumbering the when branches would put values into the wrong
     * properties; for example, index 1 (chatWs) fills chatWebSocket.
     */
    val options: JsonReader.Options = JsonReader.Options.of("chat", "chatWs", "notifications",
            "louis", "analytics", "graphQl", "api", "uzumId", "streamers", "dratanex", "pepsi")

    /**
     * This one lookup serves all eleven properties, with chat passed as the field name for it.
     */
    val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "chat")

    override fun fromJson(reader: JsonReader): Services? {
        reader.beginObject()
        // Each local stays null until its key is read, which lets the final step detect a missing
        // key.
        var chat: Uri? = null
        var chatWebSocket: Uri? = null
        var notifications: Uri? = null
        var louis: Uri? = null
        var analytics: Uri? = null
        var graphQl: Uri? = null
        var api: Uri? = null
        var uzumId: Uri? = null
        var streamers: Uri? = null
        var dratanex: Uri? = null
        var pepsi: Uri? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chat = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat", "chat", reader)
                // Errors name both sides: chatWebSocket is the property and chatWs is the JSON
                // key. An explicit null throws.
                1 -> chatWebSocket = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatWebSocket", "chatWs", reader)
                2 -> notifications = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifications", "notifications", reader)
                3 -> louis = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("louis", "louis", reader)
                4 -> analytics = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analytics", "analytics", reader)
                5 -> graphQl = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graphQl", "graphQl", reader)
                6 -> api = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api", "api", reader)
                7 -> uzumId = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uzumId", "uzumId", reader)
                8 -> streamers = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamers", "streamers", reader)
                9 -> dratanex = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dratanex", "dratanex", reader)
                10 -> pepsi = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pepsi", "pepsi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue, because selectName returning -1 leaves
                    // the reader on the unmatched name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that is still absent throws here, checked in argument order, so an object
        // lacking both chat and api reports chat.
        return Services(
                chat = chat ?: throw Util.missingProperty("chat", "chat", reader),
                chatWebSocket = chatWebSocket ?: throw Util.missingProperty("chatWebSocket", "chatWs", reader),
                notifications = notifications ?: throw Util.missingProperty("notifications", "notifications", reader),
                louis = louis ?: throw Util.missingProperty("louis", "louis", reader),
                analytics = analytics ?: throw Util.missingProperty("analytics", "analytics", reader),
                graphQl = graphQl ?: throw Util.missingProperty("graphQl", "graphQl", reader),
                api = api ?: throw Util.missingProperty("api", "api", reader),
                uzumId = uzumId ?: throw Util.missingProperty("uzumId", "uzumId", reader),
                streamers = streamers ?: throw Util.missingProperty("streamers", "streamers", reader),
                dratanex = dratanex ?: throw Util.missingProperty("dratanex", "dratanex", reader),
                pepsi = pepsi ?: throw Util.missingProperty("pepsi", "pepsi", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Services?) {
        // Writing null is refused; a caller must wrap this adapter with nullSafe to allow null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in, and
        // chatWebSocket goes out under chatWs so the output reads back through fromJson.
        writer.beginObject()
        writer.name("chat")
        uriAdapter.toJson(writer, value_.chat)
        writer.name("chatWs")
        uriAdapter.toJson(writer, value_.chatWebSocket)
        writer.name("notifications")
        uriAdapter.toJson(writer, value_.notifications)
        writer.name("louis")
        uriAdapter.toJson(writer, value_.louis)
        writer.name("analytics")
        uriAdapter.toJson(writer, value_.analytics)
        writer.name("graphQl")
        uriAdapter.toJson(writer, value_.graphQl)
        writer.name("api")
        uriAdapter.toJson(writer, value_.api)
        writer.name("uzumId")
        uriAdapter.toJson(writer, value_.uzumId)
        writer.name("streamers")
        uriAdapter.toJson(writer, value_.streamers)
        writer.name("dratanex")
        uriAdapter.toJson(writer, value_.dratanex)
        writer.name("pepsi")
        uriAdapter.toJson(writer, value_.pepsi)
        writer.endObject()
    }

    /**
     * 40 is the exact label length: 20 + 1 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("ApiConfig.Services").append(')')
    }
}
