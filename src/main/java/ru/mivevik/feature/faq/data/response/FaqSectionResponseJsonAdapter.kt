/*
 * Turns a JSON object with a single required sections array into FaqSectionResponse and back.
 * Parsing walks the object's names, hands the array to a list adapter resolved from the Moshi
 * instance, and skips every other key. A null or absent sections value throws. Writing always
 * emits exactly one sections key.
 */
package ru.mivevik.feature.faq.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.feature.faq.domain.FaqSection

public class FaqSectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FaqSectionResponse>() {
        private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val sectionsAdapter: JsonAdapter<List<FaqSection>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FaqSection::class.java),
        emptySet(), "sections")

        public override fun toString(): String = buildString(40) {

            append("GeneratedJsonAdapter(").append("FaqSectionResponse").append(')')

        }
public override fun fromJson(reader: JsonReader): FaqSectionResponse {

            var sections: List<FaqSection>? = null

            reader.beginObject()

            while (reader.hasNext()) {

                // selectName returns the index into options, or -1 for a key not listed there,
                // whose name and value are then both skipped.
                when (reader.selectName(options)) {

                    -1 -> {

                        reader.skipName()

                        reader.skipValue()

                    }

                    // A repeated sections key overwrites the earlier value.
                    0 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections",
                        reader)
                    }

            }

            reader.endObject()

            // Reached only after endObject, so the missing-property error is raised after the
            // whole object has been read.
            return FaqSectionResponse(

                sections = sections ?: throw Util.missingProperty("sections", "sections", reader)

            )

        }

public override fun toJson(writer: JsonWriter, value_: FaqSectionResponse?) {

            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()

            writer.name("sections")

            sectionsAdapter.toJson(writer, value_.sections)

            writer.endObject()

        }

    }
