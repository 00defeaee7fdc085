/*
 * Reads and writes SolroZaQlModel.Property. The nested filter goes through
 * DescriptionTitleAdapter, description through c_2.i and name through c_2.a. filter and name are
 * required, while description is passed to the constructor without !! and may stay null.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object FilterInputAdapter : a_2<SolroZaQlModel.Property> {
    val RESPONSE_NAMES: List<String> = listOf("filter", "description", "name")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): SolroZaQlModel.Property {
        var filter1: SolroZaQlModel.Filter? = null
        var description: String? = null
        var name: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> filter1 =
                    x_2(DescriptionTitleAdapter, false).a(reader, customScalarAdapters)

                1 -> description = c_2.i.a(reader, customScalarAdapters)
                2 -> name = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The constructor takes filter, description and name by position. If "filter" or "name" is
        // absent from the input, the matching !! throws NullPointerException.
        return SolroZaQlModel.Property(
            filter1!!, description, name!!
        )
    }

    override fun b(
        writer: f_2, customScalarAdapters: m_2,
        value: SolroZaQlModel.Property
    ) {
        writer.i1("filter")
        // the filter is written as a JSON object
        writer.m()
        DescriptionTitleAdapter.b(writer, customScalarAdapters, value.filter)
        writer.l()
        // Here the result of writer.i1 is passed in as the writer argument, whereas b() in most
        // other adapters calls i1 on its own line first.
        c_2.i.b(writer.i1("description"), customScalarAdapters, value.description)
        c_2.a.b(writer.i1("name"), customScalarAdapters, value.name)
    }
}
