/*
 * Converts between a carousel offer object in a GraphQL response and CarouselOfferQLModel, in both
 * directions. Reading fills one nullable local per field, indexed by fieldNames, and builds the
 * model only after the loop ends. The category and each product go to CategoryAdapter2 and
 * ProductAdapter2 through q9.x_2. Writing emits the six fields in fieldNames order.
 */
package app.graphql.model

object CarouselOfferAdapter : q9.a_2<CarouselOfferQLModel> {
    /**
     * Each name's position is the index the read loop switches on, so reordering this list changes
     * which local receives which value.
     */
    val fieldNames = listOf("id", "title", "description", "deeplink", "category", "products")

    override fun a(reader: u9.e_2, customScalarAdapters: q9.m_2): CarouselOfferQLModel {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var deeplink: String? = null
        var category: CarouselOfferQLModel.Category? = null
        var products: List<CarouselOfferQLModel.Product>? = null
        // Fields may arrive in any order; the first index outside 0..5 ends the loop.
        while (true) {
            when (reader.U0(fieldNames)) {
                0 -> id = q9.c_2.b.a(reader, customScalarAdapters)
                1 -> title = q9.c_2.a.a(reader, customScalarAdapters)
                2 -> description = q9.c_2.i.a(reader, customScalarAdapters)
                3 -> deeplink = q9.c_2.a.a(reader, customScalarAdapters)
                4 -> category = q9.x_2(CategoryAdapter2, true).a(reader, customScalarAdapters)
                // A repeated products key replaces the earlier list with a fresh one; an empty
                // array gives an empty list, not null.
                5 -> {
                    products = mutableListOf()
                    reader.q()
                    while (reader.hasNext()) {
                        products.add(q9.x_2(ProductAdapter2, true).a(reader, customScalarAdapters))
                    }
                    reader.p()
                }
                else -> break
            }
        }
        // Every field except description must have been read: an object without deeplink throws
        // NullPointerException at deeplink!!, while one without description yields description
        // null.
        return CarouselOfferQLModel(
            id = id!!,
            title = title!!,
            description = description,
            deeplink = deeplink!!,
            category = category!!,
            products = products!!
        )
    }

    override fun b(writer: u9.f_2, customScalarAdapters: q9.m_2, value: CarouselOfferQLModel) {
        writer.i1("id")
        q9.c_2.b.b(writer, customScalarAdapters, value.id)

        writer.i1("title")
        q9.c_2.a.b(writer, customScalarAdapters, value.title)

        writer.i1("description")
        q9.c_2.i.b(writer, customScalarAdapters, value.description)

        writer.i1("deeplink")
        q9.c_2.a.b(writer, customScalarAdapters, value.deeplink)

        writer.i1("category")
        val category = value.category
        // A u9.h_2 writer receives the category directly. Any other writer gets it through a fresh
        // u9.h_2, whose e() result goes to wg.w0_2.F. If e() returns null, checkNotNull throws
        // IllegalStateException.
        if (writer is u9.h_2) {
            writer.m()
            CategoryAdapter2.b(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = category
            )
            writer.l()
        } else {
            val jsonWriter = u9.h_2()
            jsonWriter.m()
            CategoryAdapter2.b(
                writer = jsonWriter,
                customScalarAdapters = customScalarAdapters,
                value = category
            )
            jsonWriter.l()
            wg.w0_2.F(writer, checkNotNull(jsonWriter.e()))
        }

        writer.i1("products")
        writer.q()
        for (product in value.products) {
            // Each product takes the same two branches as the category, so a writer that is not a
            // u9.h_2 gets one fresh u9.h_2 per product.
            if (writer is u9.h_2) {
                writer.m()
                ProductAdapter2.b(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = product
                )
                writer.l()
            } else {
                val jsonWriter = u9.h_2()
                jsonWriter.m()
                ProductAdapter2.b(
                    writer = jsonWriter,
                    customScalarAdapters = customScalarAdapters,
                    value = product
                )
                jsonWriter.l()
                wg.w0_2.F(writer, checkNotNull(jsonWriter.e()))
            }
        }
        writer.p()
    }
}
