/*
 * Lets Moshi read types marked with EnvelopedResponse from a JSON object that wraps the real
 * payload under a "response" key. The factory removes that annotation, asks Moshi for the next
 * adapter of the same type without it, and wraps that adapter. The wrapper reads only the value of
 * the "response" field and skips every other field. Writing throws.
 */
package json.envelope

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import ru.mivevik.utils.response.EnvelopedResponse

class EnvelopedResponseAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val delegateAnnotations =
            Types.nextAnnotations(annotations, EnvelopedResponse::class.java) ?: return null
        return EnvelopedResponseAdapter(moshi.nextAdapter<Any>(this, type, delegateAnnotations))
    }

    /**
     * Достаёт значение из поля «response» обёртки
     */
    private class EnvelopedResponseAdapter(private val delegate: JsonAdapter<*>) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            val options = JsonReader.Options.of("response")

            var result: Any? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // If "response" is missing, fromJson returns null. If it appears twice, the
                    // last value read wins.
                    0 -> result = delegate.fromJson(reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()
            return result
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            throw UnsupportedOperationException("@Enveloped is only used for deserializing objects.")
        }
    }
}
