/*
 * Moshi factory for HexColor-annotated values that reads color strings into Android color ints
 * through Color.parseColor, returns -1 for any other token, and refuses to write.
 */
package app.color.moshi

import android.graphics.Color
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import ru.mivevik.HexColor

internal class HexColorAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        // Returns null, leaving the type to other factories, unless HexColor is present; otherwise
        // it yields the remaining annotations.
        val delegateAnnotation = Types.nextAnnotations(annotations, HexColor::class.java) ?: return null
        val delegate = moshi.nextAdapter<Any>(this, type, delegateAnnotation)
        return HexColorJsonAdapter(delegate)
    }

    internal class HexColorJsonAdapter(delegate: JsonAdapter<*>) :
        JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any {
            return when (reader.peek()) {
                JsonReader.Token.STRING -> {
                    val lexeme = reader.nextString()
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on unrecognized input.
                    Color.parseColor(lexeme)
                }

                else -> {
                    // Consumes the whole non-string value, such as null or an object, so reading
                    // continues after it.
                    reader.skipValue()
                    -1
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            value: Any?,
        ) {
            throw UnsupportedOperationException("Only used for deserializing objects.")
        }
    }
}
