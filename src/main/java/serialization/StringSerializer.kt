/*
 * Writes a MediaFormat as a JSON string of its toString text. This class covers writing only and
 * has no matching deserializer.
 */
package serialization

import app.cabinet.media.MediaFormat
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class StringSerializer : JsonSerializer<MediaFormat> {
    override fun serialize(
        src: MediaFormat,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        return JsonPrimitive(src.toString())
    }

}
