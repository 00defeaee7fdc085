/*
 * Reads and writes a carousel category whose JSON object carries __typename beside the
 * CategoryQLModel fields. Reading takes two passes over one object: the first keeps only
 * __typename, and the second, after reader.o(), lets CategoryQLModelAdapter take id and title.
 */
package app.graphql.model

object CategoryAdapter2 : q9.a_2<CarouselOfferQLModel.Category> {
    val typenameFieldNames = listOf("__typename")

    override fun a(reader: u9.e_2, customScalarAdapters: q9.m_2): CarouselOfferQLModel.Category {
        var typeName: String? = null
        while (true) {
            when (reader.U0(typenameFieldNames)) {
                0 -> typeName = q9.c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.o()
        val categoryQLModel = CategoryQLModelAdapter.a(reader, customScalarAdapters)
        return CarouselOfferQLModel.Category(
            __typename = typeName!!,
            categoryQLModel = categoryQLModel
        )
    }

    override fun b(writer: u9.f_2, customScalarAdapters: q9.m_2, value: CarouselOfferQLModel.Category) {
        writer.i1("__typename")
        q9.c_2.a.b(writer, customScalarAdapters, value.__typename)
        // No writer.m()/writer.l() surrounds this call, so id and title land in the same object as
        // __typename.
        CategoryQLModelAdapter.b(writer, customScalarAdapters, value.categoryQLModel)
    }
}
