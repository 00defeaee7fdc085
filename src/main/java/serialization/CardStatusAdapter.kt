/*
 * Gson adapter that writes a CardStatus as its toString text and reads it back from a JSON string
 * through CardStatus.fromCode. A null status is written as null rather than as a string.
 */
package serialization

import app.cabinet.media.CardStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CardStatusAdapter : JsonSerializer<CardStatus>, JsonDeserializer<CardStatus> {
    override fun serialize(
        src: CardStatus?,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement? {
        return src?.let { JsonPrimitive(it.toString()) }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CardStatus {
        val string = json.asString
        // Only a string of exactly one character reaches fromCode. An empty string or a
        // two-character value such as "AB" throws JsonParseException instead.
        return if (string.length == 1) {
            CardStatus.fromCode(string[0])
        } else {
            throw JsonParseException("Card Status has wrong format: $string")
        }
    }
}
