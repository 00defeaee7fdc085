/*
 * Converts a Filter to and from keyed fields. A loop branches on the index U0 returns for
 * RESPONSE_KEYS and fills one local per field, and the locals are then checked and assembled.
 * Writing emits the same five keys in the same order.
 */
package app.graphql.adapter

import app.search.filters.GetFiltersQuery.Filter
import app.search.input.FilterType
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object FacetAdapter : a_2<Filter> {

    private val RESPONSE_KEYS = listOf(
        "id",
        "description",
        "measurementUnit",
        "title",
        "type"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): Filter {
        var id: Int? = null
        var description: String? = null
        var measurementUnit: String? = null
        var title: String? = null
        var type: FilterType? = null
        while (true) {
            // Indexes 0 to 4 follow the order of RESPONSE_KEYS, so reordering that list means
            // renumbering these branches.
            when (reader.U0(RESPONSE_KEYS)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> description = c_2.i.a(reader, customScalarAdapters)
                2 -> measurementUnit = c_2.i.a(reader, customScalarAdapters)
                3 -> title = c_2.a.a(reader, customScalarAdapters)
                4 -> {
                    // A raw value that matches no FilterType falls back to UNKNOWN__ rather than
                    // failing, but a null string throws at the !!.
                    val typeRawValue = reader.nextString()!!
                    type = FilterType.values().find { it.rawValue == typeRawValue } ?: FilterType.UNKNOWN__
                }
                else -> break
            }
        }
        // id, title and type are required and throw if absent, while description and
        // measurementUnit may stay null.
        return Filter(
            id = id!!,
            description = description,
            measurementUnit = measurementUnit,
            title = title!!,
            type = type!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Filter) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("description")
        c_2.i.b(writer, customScalarAdapters, value.description)
        writer.i1("measurementUnit")
        c_2.i.b(writer, customScalarAdapters, value.measurementUnit)
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("type")
        writer.M(value.type.rawValue)
    }
}
