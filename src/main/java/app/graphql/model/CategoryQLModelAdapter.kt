/*
 * Reads and writes the id and title of a category; both are required.
 */
package app.graphql.model

object CategoryQLModelAdapter : q9.a_2<CategoryQLModel> {
    val fieldNames = listOf("id", "title")

    override fun a(reader: u9.e_2, customScalarAdapters: q9.m_2): CategoryQLModel {
        var id: Int? = null
        var title: String? = null
        while (true) {
            // Any index other than 0 or 1 ends the loop; a missing id or title then throws
            // NullPointerException at the !! below.
            when (reader.U0(fieldNames)) {
                0 -> id = q9.c_2.b.a(reader, customScalarAdapters)
                1 -> title = q9.c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return CategoryQLModel(
            id = id!!,
            title = title!!
        )
    }

    /**
     * Writes only names and values with no surrounding writer.m()/writer.l(), so the caller
     * decides which object they belong to.
     */
    override fun b(writer: u9.f_2, customScalarAdapters: q9.m_2, value: CategoryQLModel) {
        writer.i1("id")
        q9.c_2.b.b(writer, customScalarAdapters, value.id)

        writer.i1("title")
        q9.c_2.a.b(writer, customScalarAdapters, value.title)
    }
}
