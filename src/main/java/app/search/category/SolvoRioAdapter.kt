/*
 * Reads and writes SolvoRio, whose __typename and category fields sit in one flat object.
 */
package app.search.category

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object SolvoRioAdapter : a_2<FastCategoriesQlModel.SolvoRio> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: e_2, customScalarAdapters: m_2): FastCategoriesQlModel.SolvoRio {
        var typename: String? = null
        // This loop only picks up __typename; if it is absent, typename!! below throws
        // NullPointerException.
        loop@while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The category is parsed from this same reader after the __typename loop, with reader.o()
        // called first. b mirrors this by writing id, title and seo beside __typename under no key
        // of their own.
        reader.o()
        val searchCategoryQlModel = SearchCategoryQlAdapter.a(reader, customScalarAdapters)

        return FastCategoriesQlModel.SolvoRio(
            __typename = typename!!,
            searchCategoryQlModel = searchCategoryQlModel
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: FastCategoriesQlModel.SolvoRio) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        SearchCategoryQlAdapter.b(writer, customScalarAdapters, value.searchCategoryQlModel)
    }
}
