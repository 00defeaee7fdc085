/*
 * Reads and writes a search catalog card. fromJson takes __typename from the object. Only when the
 * SharedFlowFactory call returns true does it rewind and hand the whole object to
 * ProductDetailsAdapter to fill the SkuGroupCard part. toJson writes __typename and then lets
 * ProductDetailsAdapter add its fields to the same object, so both methods work on one JSON object
 * and neither opens a nested one.
 */
package app.graphql.adapter

import ef.SharedFlowFactory
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.search.filters.SearchQuery

object CatalogCardAdapter : Adapter<SearchQuery.CatalogCard> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.CatalogCard {
        var __typename: String? = null
        var __onSkuGroupCard: SearchQuery.OnSkuGroupCard? = null

        // Each pass reads the field at index 0 of RESPONSE_NAMES, and any other result of
        // selectName ends the loop, which leaves the reader at the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws an IllegalStateException here, before the fragment check, so
        // the non-null assertion in the return cannot fail.
        if(__typename ==null){
            kotlin.error("__typename was not found")
        }

        // The SkuGroupCard fragment is read only when the typename matches it
        val typeResolver = customScalarAdapters.adapterContext
        if (SharedFlowFactory.w(SharedFlowFactory.D("SkuGroupCard"), typeResolver.variables(), __typename, typeResolver)) {
            // The name loop has already walked to the end of the object, so the reader goes back
            // to its start before ProductDetailsAdapter reads the SkuGroupCard fields from the
            // same object.
            reader.rewind()
            __onSkuGroupCard = ProductDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        // onSkuGroupCard stays null when the type check returns false.
        return SearchQuery.CatalogCard(
            __typename = __typename!!,
            onSkuGroupCard = __onSkuGroupCard,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.CatalogCard) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null onSkuGroupCard adds nothing, so the object then holds only __typename.
        value.onSkuGroupCard?.let { it0 -> ProductDetailsAdapter.toJson(writer, customScalarAdapters, it0) }

    }
}
