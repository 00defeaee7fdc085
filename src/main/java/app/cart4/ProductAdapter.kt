/*
 * Converts a CartNewQLModel.Product between JSON and the model. Scalars go through the shared
 * Adapters, and shop goes through OfficialTitleAdapter wrapped as a nullable object. Badges go
 * through BadgeAdapter, one bracketed object per array element. Writing emits the fields in
 * FIELD_NAMES order.
 */
package app.cart4

import app.orders2.writeNamed
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapters

object ProductAdapter : q9.Adapter<CartNewQLModel.Product> {
    /**
     * Order matters: each name's position is its branch number in fromJson, for example "rating"
     * is 5.
     */
    val FIELD_NAMES = listOf("favorite", "id", "shop", "shortDescription", "title", "rating", "badges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel.Product {
        var favorite: Boolean? = null
        var id: Int? = null
        var shop: CartNewQLModel.Shop? = null
        var shortDescription: String? = null
        var title: String? = null
        var rating: Double? = null
        var badges: ArrayList<CartNewQLModel.Badge>? = null
        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> favorite = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> shop = Adapters.nullable(ObjectAdapter(OfficialTitleAdapter, false)).fromJson(reader, customScalarAdapters)
                3 -> shortDescription = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> rating = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                // A fresh list starts at the array opening. Badges [] therefore yields an empty
                // list, and a repeated badges key keeps only the last array.
                6 -> {
                    val badgeAdapter = ObjectAdapter(BadgeAdapter, false)
                    reader.beginArray()
                    badges = ArrayList()
                    while (reader.hasNext()) {
                        badges.add(badgeAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // shop and shortDescription go in unchecked, so a product with no shop key gets null. A
        // missing favorite, id, title, rating or badges throws NullPointerException.
        return CartNewQLModel.Product(favorite!!, id!!, shop, shortDescription, title!!, rating!!, badges!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Product) {
        writer.name("favorite")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
        writer.name("id")
        // writes the id, then the name of the next field
        Adapters.IntAdapter.writeNamed(value.id, writer, customScalarAdapters, "shop")
        // No name call precedes this value because writeNamed above was given "shop". A null shop
        // is handed to the nullable wrapper as is.
        Adapters.nullable(ObjectAdapter(OfficialTitleAdapter, false)).toJson(writer, customScalarAdapters, value.shop)
        writer.name("shortDescription")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("rating")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
        writer.name("badges")
        // Each badge is bracketed here, matching the ObjectAdapter wrapping used when reading.
        writer.beginArray()
        value.badges.forEach {
            writer.beginObject()
            BadgeAdapter.toJson(writer, customScalarAdapters, it)
            writer.endObject()
        }
        writer.endArray()
    }
}
