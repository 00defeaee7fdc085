/*
 * Reads either a JSON object or a bare card array into ErrorListResponse, so both response shapes
 * give one type.
 */
package serialization

import app.links.Card
import app.payment.response.ErrorListResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class CardsListDeserializer : JsonDeserializer<ErrorListResponse> {
    private val gson = Gson()
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ErrorListResponse {
        // Objects go through a separate plain Gson with no adapters registered, so this
        // deserializer is not entered again for the same type. Anything else is read as a Card
        // array with the caller's adapters and wrapped as errors.
        return if (json != null && json is JsonObject) {
            gson.fromJson(json, ErrorListResponse::class.java)
        } else {
            val cards: Array<Card> = context.deserialize(json, Array<Card>::class.java)
            ErrorListResponse(
                errors = cards
            )
        }
    }
}
