/*
 * Converts a FilterValue to and from the keyed fields id, name, description and image.
 * FilterResultAdapter uses it as the nested adapter for Bucket.filterValue.
 */
package app.graphql.adapter

import app.search.filters.GetFiltersQuery.FilterValue
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ShopAdapter : a_2<FilterValue> {

    private val RESPONSE_KEYS = listOf(
        "id",
        "name",
        "description",
        "image"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): FilterValue {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        while (true) {
            // Each branch index matches the position of its key in RESPONSE_KEYS, and any other
            // index stops the loop.
            when (reader.U0(RESPONSE_KEYS)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> name = c_2.a.a(reader, customScalarAdapters)
                2 -> description = c_2.i.a(reader, customScalarAdapters)
                3 -> image = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and name must have been read or the !! throws, while description and image may be
        // null. Named arguments make the different argument order here harmless.
        return FilterValue(
            name = name!!,
            id = id!!,
            description = description,
            image = image
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: FilterValue) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("name")
        c_2.a.b(writer, customScalarAdapters, value.name)
        writer.i1("description")
        c_2.i.b(writer, customScalarAdapters, value.description)
        writer.i1("image")
        c_2.i.b(writer, customScalarAdapters, value.image)
    }
}
