/*
 * Serializes a MakeSearchQueryInput into a JSON object the caller has opened. Optional fields are
 * written only when supplied, while showAdultContent, filters, sort and pagination are always
 * written. Each filter is handed to FilterInputAdapter and pagination to OffsetLimitAdapter.
 * Because those adapters write only fields, this method opens and closes the JSON object around
 * each of them.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import q9.Optional
import q9.present
import app.search.input.MakeSearchQueryInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SearchQueryInputAdapter : Adapter<MakeSearchQueryInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakeSearchQueryInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MakeSearchQueryInput) {
        // Absent text omits the key. A present null is written as JSON null through the nullable
        // string adapter, so the two cases stay distinct in the output.
        if (value.text is Optional.Present) {
            writer.name("text")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
        }
        if (value.categoryId is Optional.Present) {
            writer.name("categoryId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.categoryId)
        }
        if (value.offerCategoryId is Optional.Present) {
            writer.name("offerCategoryId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offerCategoryId)
        }
        if (value.shopId is Optional.Present) {
            writer.name("shopId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shopId)
        }
        // showAdultContent is written directly through its rawValue with no Optional check, so
        // every serialized input carries it.
        writer.name("showAdultContent")
        writer.value(value.showAdultContent.rawValue)
        // Filters are always written as an array. An empty list yields an empty array, not a
        // missing key.
        writer.name("filters")
        writer.beginArray()
        for (filter in value.filters) {
            // FilterInputAdapter writes only names and values, so each element needs its own
            // beginObject and endObject here. Without them the fields would land directly in the
            // array.
            writer.beginObject()
            FilterInputAdapter.toJson(writer, customScalarAdapters, filter)
            writer.endObject()
        }
        writer.endArray()
        writer.name("sort")
        // sort is written as its raw string directly, the same way as showAdultContent.
        writer.value(value.sort.rawValue)
        writer.name("pagination")
        // This follows the same pattern as filters: this method supplies the object boundaries and
        // OffsetLimitAdapter writes the fields inside them.
        writer.beginObject()
        OffsetLimitAdapter.toJson(writer, customScalarAdapters, value.pagination)
        writer.endObject()
        // Each remaining field follows the Optional pattern above, using the nullable int, boolean
        // or string adapter that matches the field's type.
        if (value.fastCategoriesLevelOffset is Optional.Present) {
            writer.name("fastCategoriesLevelOffset")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.fastCategoriesLevelOffset)
        }
        if (value.fastCategoriesLimit is Optional.Present) {
            writer.name("fastCategoriesLimit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.fastCategoriesLimit)
        }
        if (value.getFastCategories is Optional.Present) {
            writer.name("getFastCategories")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getFastCategories)
        }
        if (value.correctQuery is Optional.Present) {
            writer.name("correctQuery")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.correctQuery)
        }
        if (value.token is Optional.Present) {
            writer.name("token")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
        }
        if (value.getPromotionItems is Optional.Present) {
            writer.name("getPromotionItems")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getPromotionItems)
        }
        if (value.link is Optional.Present) {
            writer.name("link")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.link)
        }
        if (value.maxLimitToDeterminePrice is Optional.Present) {
            writer.name("maxLimitToDeterminePrice")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxLimitToDeterminePrice)
        }
        if (value.useNewErrorStrategy is Optional.Present) {
            writer.name("useNewErrorStrategy")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.useNewErrorStrategy)
        }
        if (value.searchProductsByHalvaCards is Optional.Present) {
            writer.name("searchProductsByHalvaCards")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.searchProductsByHalvaCards)
        }
    }
}
