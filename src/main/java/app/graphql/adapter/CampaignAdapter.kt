/*
 * Converts the TodayDealOfferSelector object between JSON and its model. fromJson collects fields
 * by key in any order into local nullable slots and builds the model once its loop ends, while
 * toJson writes the four fields back in fieldNames order. Neither method opens or closes the
 * surrounding object, so the reader or writer must already be inside it.
 */
package app.graphql.adapter

import app.input.keys.roundNegated
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter
import q9.Adapters

object CampaignAdapter : Adapter<SearchQuery.TodayDealOfferSelector> {
    val fieldNames = listOf("category", "startDate", "endDate", "title")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.TodayDealOfferSelector {
        var category: SearchQuery.Category1? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var title: String? = null
        while (true) {
            // selectName maps the current key to its position in fieldNames, so 0 is category and
            // 3 is title; any other result ends the loop and the model is built from what was
            // gathered.
            when (reader.selectName(fieldNames)) {
                0 -> {
                    // category may be absent or null and then stays null; its nested object is
                    // read through TypenameFallbackAdapter.
                    category = Adapters.nullable(
                        ObjectAdapter(
                            TypenameFallbackAdapter,
                            true
                        )
                    )
                        .fromJson(reader, customScalarAdapters)
                }

                // Both dates go through whatever adapter customScalarAdapters provides for the
                // roundNegated scalar, typed as Long.
                1 -> startDate = customScalarAdapters
                    .responseAdapterFor<Long>(roundNegated).fromJson(reader, customScalarAdapters)

                2 -> endDate = customScalarAdapters
                    .responseAdapterFor<Long>(roundNegated).fromJson(reader, customScalarAdapters)

                3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // startDate, endDate and title are required: for input such as {"startDate": 1, "title":
        // "x"} the !! on endDate throws NullPointerException, while a missing category just yields
        // null.
        return SearchQuery.TodayDealOfferSelector(
            category = category,
            startDate = startDate!!,
            endDate = endDate!!,
            title = title!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchQuery.TodayDealOfferSelector,
    ) {
        // Keys are written without beginObject, so the caller supplies the enclosing object;
        // category is written even when null.
        writer.name("category")
        Adapters.nullable(ObjectAdapter(TypenameFallbackAdapter, true))
            .toJson(writer, customScalarAdapters, value.category)
        writer.name("startDate")
        customScalarAdapters
            .responseAdapterFor<Long>(roundNegated).toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        customScalarAdapters
            .responseAdapterFor<Long>(roundNegated).toJson(writer, customScalarAdapters, value.endDate)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
