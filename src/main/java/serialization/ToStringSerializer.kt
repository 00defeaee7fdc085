/*
 * Writes a MediaKind as a JSON string of its toString text, the same way MediaFormat is written.
 * It does not read the value back.
 */
package serialization

import app.cabinet.media.MediaKind
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ToStringSerializer: JsonSerializer<MediaKind> {
    override fun serialize(
        src: MediaKind,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        return JsonPrimitive(src.toString())
    }

}
