/*
 * Serializes a GetSuggestionsInput into a JSON object the caller has opened. text is always
 * written, and each of the five suggestion limits is written only when supplied. Limits go through
 * the nullable int adapter, so a limit supplied as null appears as JSON null, while an absent
 * limit leaves no key.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import q9.Optional
import com.apollographql.apollo3.api.StringAdapter
import q9.present
import app.search.input.GetSuggestionsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SuggestionsInputAdapter : Adapter<GetSuggestionsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestionsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestionsInput) {
        writer.name("text")
        // text goes through the non-null StringAdapter with no Optional check, so every serialized
        // input carries it.
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        // For example, with only textSuggestionsLimit set to 5, the object holds text and
        // textSuggestionsLimit and nothing else.
        if (value.popularSuggestionsLimit is Optional.Present) {
            writer.name("popularSuggestionsLimit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.popularSuggestionsLimit)
        }
        if (value.textSuggestionsLimit is Optional.Present) {
            writer.name("textSuggestionsLimit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.textSuggestionsLimit)
        }
        if (value.catalogCardSuggestionsLimit is Optional.Present) {
            writer.name("catalogCardSuggestionsLimit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.catalogCardSuggestionsLimit)
        }
        if (value.categorySuggestionsLimit is Optional.Present) {
            writer.name("categorySuggestionsLimit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.categorySuggestionsLimit)
        }
        if (value.shopSuggestionsLimit is Optional.Present) {
            writer.name("shopSuggestionsLimit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.shopSuggestionsLimit)
        }
    }
}
