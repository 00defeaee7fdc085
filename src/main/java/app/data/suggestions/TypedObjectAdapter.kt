/*
 * Reads and writes the shop object of GetSuggestsQuery as its __typename plus a
 * SuggestShopFragmentAdapter fragment. Reading scans for __typename, rewinds and lets the fragment
 * adapter parse the whole object, so the caller must supply a reader that can rewind, such as the
 * buffered one obj(true) produces.
 */
package app.data.suggestions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.query.GetSuggestsQuery
import app.suggest.model.SuggestShopFragmentAdapter

object TypedObjectAdapter : Adapter<GetSuggestsQuery.Shop> {

    val typenameKeys = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSuggestsQuery.Shop {
        var typename:String? = null
        lp@while(true) {
            val index = reader.selectName(typenameKeys)
            when (index) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // rewind so the fragment is read from the start of the object
        reader.rewind()
        val suggestShop = SuggestShopFragmentAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws NullPointerException when __typename is absent, and the fragment has
        // already been parsed before that check.
        return  GetSuggestsQuery.Shop(
            __typename = typename!!,
            suggestShopFragment = suggestShop
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestsQuery.Shop
    ) {
        // __typename is written first, and the fragment adapter then adds its fields to the same,
        // already opened object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SuggestShopFragmentAdapter.toJson(writer, customScalarAdapters, value.suggestShopFragment)
    }
}
