/*
 * Converts the OnSkuGroupCard model between JSON and its model in two passes over one object: its
 * own four fields first, then the product card fragment read from the same object after a rewind.
 * toJson mirrors this by writing its fields and letting the fragment adapter add its own into the
 * same open object. The caller opens and closes that object.
 */
package app.graphql.adapter

import app.offer.fragment.ProductCardFragmentAdapter
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter
import q9.Adapters

object ProductDetailsAdapter : Adapter<SearchQuery.OnSkuGroupCard> {
    val fieldNames =
        listOf("__typename", "id", "minFuturePrice", "characteristicValues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnSkuGroupCard {
        var id: Int? = null
        var __typename: String? = null
        var minFuturePrice: Int? = null
        var characteristicValues: ArrayList<SearchQuery.CharacteristicValue>? = null

        // The labelled loop collects __typename, id, minFuturePrice and characteristicValues in
        // any order and exits on any selectName result outside 0 to 3.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> minFuturePrice = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // Each array element is a full object, so IdOnlyAdapter is wrapped in
                    // ObjectAdapter to open and close it; an empty array gives an empty list
                    // rather than null.
                    val adapter = ObjectAdapter(IdOnlyAdapter, false)
                    reader.beginArray()
                    val list = ArrayList<SearchQuery.CharacteristicValue>()
                    characteristicValues = list
                    while (reader.hasNext()) {
                        list.add(adapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                else -> break@loop
            }
        }

        // The fragment is read from the start of the same object
        reader.rewind()
        // The fragment is parsed by its own adapter rather than by the loop above, so the fields
        // it needs come from this second pass.
        val productCardFragment = ProductCardFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename, id and characteristicValues must have appeared or the !! throws
        // NullPointerException; minFuturePrice may be missing or null.
        return SearchQuery.OnSkuGroupCard(
            __typename = __typename!!,
            id = id!!,
            minFuturePrice = minFuturePrice,
            characteristicValues = characteristicValues!!,
            productCardFragment = productCardFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnSkuGroupCard) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("minFuturePrice")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minFuturePrice)
        writer.name("characteristicValues")
        // Array items are bracketed with beginObject and endObject here because IdOnlyAdapter
        // writes only an object's fields.
        run {
            val collection = value.characteristicValues
            writer.beginArray()
            for (item in collection) {
                writer.beginObject()
                IdOnlyAdapter.toJson(writer, customScalarAdapters, item)
                writer.endObject()
            }
            writer.endArray()
        }

        // No new object is opened, so the fragment's fields land beside the four written above,
        // matching how fromJson read both from one object.
        ProductCardFragmentAdapter.toJson(writer, customScalarAdapters, value.productCardFragment)
    }
}
