/*
 * Converts between a carousel offer object and TalnoTiaCarouselOfferQLModel in both directions. It
 * has the same shape as CarouselOfferAdapter but adds startDate, endDate, buttonText and
 * talnoTiaLink. Reading and writing both ask customScalarAdapters.e for the roundNegated adapter
 * typed as Long, so the two dates always share one conversion. Category and products are delegated
 * to CategoryAdapter and ProductAdapter.
 */
package app.graphql.model

import app.input.keys.roundNegated

object TalnoTiaAdapter : q9.a_2<TalnoTiaCarouselOfferQLModel> {
    /**
     * The read loop's indices 0..7 follow this order, with 2 and 3 being the dates; inserting a
     * name shifts every later branch.
     */
    val fieldNames = listOf(
        "id", "title", "startDate", "endDate",
        "buttonText", "talnoTiaLink", "category", "products"
    )

    override fun a(reader: u9.e_2, customScalarAdapters: q9.m_2): TalnoTiaCarouselOfferQLModel {
        var id: Int? = null
        var title: String? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var buttonText: String? = null
        var talnoTiaLink: String? = null
        var category: TalnoTiaCarouselOfferQLModel.Category? = null
        var products: List<TalnoTiaCarouselOfferQLModel.Product>? = null
        // Fields may come in any order; the first index outside 0..7 stops the loop.
        while (true) {
            when (reader.U0(fieldNames)) {
                0 -> id = q9.c_2.b.a(reader, customScalarAdapters)
                1 -> title = q9.c_2.a.a(reader, customScalarAdapters)
                // The roundNegated adapter is looked up again for each date field read.
                2 -> startDate = customScalarAdapters.e<Long>(roundNegated).a(reader, customScalarAdapters)
                3 -> endDate = customScalarAdapters.e<Long>(roundNegated).a(reader, customScalarAdapters)
                4 -> buttonText = q9.c_2.i.a(reader, customScalarAdapters)
                5 -> talnoTiaLink = q9.c_2.a.a(reader, customScalarAdapters)
                6 -> category = q9.x_2(CategoryAdapter, true).a(reader, customScalarAdapters)
                // A repeated products key restarts the list; an empty array yields an empty list,
                // not null.
                7 -> {
                    products = mutableListOf()
                    reader.q()
                    while (reader.hasNext()) {
                        products.add(q9.x_2(ProductAdapter, true).a(reader, customScalarAdapters))
                    }
                    reader.p()
                }
                else -> break
            }
        }
        // Only buttonText may be absent: an object lacking endDate throws NullPointerException at
        // endDate!!, even if startDate was read.
        return TalnoTiaCarouselOfferQLModel(
            id = id!!,
            title = title!!,
            startDate = startDate!!,
            endDate = endDate!!,
            buttonText = buttonText,
            talnoTiaLink = talnoTiaLink!!,
            category = category!!,
            products = products!!
        )
    }

    override fun b(writer: u9.f_2, customScalarAdapters: q9.m_2, value: TalnoTiaCarouselOfferQLModel) {
        writer.i1("id")
        q9.c_2.b.b(writer, customScalarAdapters, value.id)

        writer.i1("title")
        q9.c_2.a.b(writer, customScalarAdapters, value.title)

        // Both dates use the same roundNegated lookup as the read path.
        writer.i1("startDate")
        customScalarAdapters.e<Long>(roundNegated).b(writer, customScalarAdapters, value.startDate)

        writer.i1("endDate")
        customScalarAdapters.e<Long>(roundNegated).b(writer, customScalarAdapters, value.endDate)

        writer.i1("buttonText")
        q9.c_2.i.b(writer, customScalarAdapters, value.buttonText)

        writer.i1("talnoTiaLink")
        q9.c_2.a.b(writer, customScalarAdapters, value.talnoTiaLink)

        writer.i1("category")
        val category = value.category
        // The category and each product take one of two writer branches. A u9.h_2 writer is
        // written into directly. Any other writer gets a fresh u9.h_2, whose e() result goes to
        // wg.w0_2.F. If e() returns null, checkNotNull throws IllegalStateException.
        if (writer is u9.h_2) {
            writer.m()
            CategoryAdapter.b(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = category
            )
            writer.l()
        } else {
            val jsonWriter = u9.h_2()
            jsonWriter.m()
            CategoryAdapter.b(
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
            if (writer is u9.h_2) {
                writer.m()
                ProductAdapter.b(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = product
                )
                writer.l()
            } else {
                val jsonWriter = u9.h_2()
                jsonWriter.m()
                ProductAdapter.b(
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
