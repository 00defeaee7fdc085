/*
 * Gson adapter that writes a CardType as its toString text and reads a JSON string back through
 * CardType.fromString. A null CardType is written as null.
 */
package serialization

import app.cabinet.media.CardType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PaymentTypeAdapter : JsonSerializer<CardType>, JsonDeserializer<CardType> {
    override fun serialize(
        src: CardType?,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement? {
        return src?.let { JsonPrimitive(it.toString()) }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CardType {
        // Unlike the card status adapter, this path does no length check. Any string value is
        // handed straight to fromString.
        val string = json.asString
        return CardType.fromString(string)
    }
}
