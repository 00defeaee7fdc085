/*
 * Unwraps JSON objects whose real value sits in a "payload" field. The factory answers only for
 * types annotated with EnvelopedPayload, obtains the next adapter for the same type without that
 * annotation, and wraps it. The wrapper reads the envelope, hands the payload to the delegate and
 * skips all other fields.
 */
package app.payload

import java.lang.reflect.Type
import json.ExperimentProvider
import json.JsonMapper
import json.JsonReader
import json.JsonWriter
import com.squareup.moshi.Types
import ru.mivevik.utils.payload.EnvelopedPayload

class EnvelopedPayloadAdapterFactory : ExperimentProvider.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: JsonMapper
    ): ExperimentProvider<*>? {
        // Returns null when EnvelopedPayload is absent, so other factories handle the type.
        val nextAnnotations = Types.nextAnnotations(annotations, EnvelopedPayload::class.java) ?: return null
        val delegate = moshi.nextAdapter<Any>(this, type, nextAnnotations)
        return EnvelopedPayloadAdapter<Any>(delegate)
    }

    class EnvelopedPayloadAdapter<T>(
        private val delegate: ExperimentProvider<T>
    ) : ExperimentProvider<T>() {
        private val options = JsonReader.Options.of("payload")
        override fun fromJson(reader: JsonReader): T? {
            reader.beginObject()
            var value: T? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> value = delegate.fromJson(reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Yields null if there is no "payload" field; if the field appears twice, the last one
            // wins.
            return value
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            throw UnsupportedOperationException(
                "@Enveloped is only used for deserializing objects."
            )
        }
    }
}
