/*
 * Reads and writes ProductHeaderQlModel.Product by collecting eight fields into nullable locals in
 * a loop driven by reader.U0 and RESPONSE_NAMES, then building the Product when the loop exits.
 * Nested objects go through UrlAdapter, ProductPhotoAdapter and LinkWrapperAdapter. Every field
 * except video and productPhotos360 is asserted with !!, and writing emits the eight names in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.ListAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ProductAdapter5 : a_2<ProductHeaderQlModel.Product> {
    /**
     * Branches 0 to 7 in a() follow this list's order, so "title" is 0 and "ordersQuantity" is 7.
     * The list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "title",
        "favorite",
        "video",
        "productPhotos",
        "productPhotos360",
        "rating",
        "feedbackQuantity",
        "ordersQuantity"
    )

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductHeaderQlModel.Product {
        // Apart from video1 and productPhotos3601, each of these locals must be set during the
        // loop, or its !! at the return throws NullPointerException.
        var title: String? = null
        var favorite: Boolean? = null
        var video1: ProductHeaderQlModel.Video? = null
        var productPhotos1: ArrayList<ProductHeaderQlModel.ProductPhoto>? = null
        var productPhotos3601: List<ProductHeaderQlModel.ProductPhotos360>? = null
        var rating: Double? = null
        var feedbackQuantity: Int? = null
        var ordersQuantity: Int? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                1 -> favorite = c_2.f.a(reader, customScalarAdapters)
                // video is read with c_2.b around the x_2-wrapped UrlAdapter, the same composition
                // that b() builds for writing it.
                2 -> video1 =
                    c_2.b(x_2(UrlAdapter, false)).a(reader, customScalarAdapters)

                3 -> {
                    // JSON array of objects, read element by element
                    val adapter = x_2(ProductPhotoAdapter, false)
                    // productPhotos builds its ArrayList by hand. An empty array gives an empty
                    // list, which passes the !! check at the return.
                    reader.q()
                    val list = ArrayList<ProductHeaderQlModel.ProductPhoto>()
                    while (reader.hasNext()) {
                        list.add(adapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    productPhotos1 = list
                }

                // productPhotos360 is composed from ListAdapter inside c_2.b instead of the manual element
                // loop used for productPhotos, and it may remain null.
                4 -> productPhotos3601 = c_2.b(
                    ListAdapter(
                        x_2(
                            LinkWrapperAdapter, false
                        )
                    )
                ).a(reader, customScalarAdapters)

                5 -> rating = c_2.c.a(reader, customScalarAdapters)
                6 -> feedbackQuantity = c_2.b.a(reader, customScalarAdapters)
                7 -> ordersQuantity = c_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments tie each local to its parameter regardless of the constructor's
        // parameter order.
        return ProductHeaderQlModel.Product(
            title = title!!,
            favorite = favorite!!,
            video = video1,
            productPhotos = productPhotos1!!,
            productPhotos360 = productPhotos3601,
            rating = rating!!,
            feedbackQuantity = feedbackQuantity!!,
            ordersQuantity = ordersQuantity!!
        )
    }

    /**
     * Each field name is passed to writer.i1 before its value, in RESPONSE_NAMES order.
     * productPhotos places each element between m() and l(), while productPhotos360 leaves its
     * elements to the ListAdapter composition.
     */
    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductHeaderQlModel.Product
    ) {
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("favorite")
        c_2.f.b(writer, customScalarAdapters, value.favorite)
        writer.i1("video")
        c_2.b(x_2(UrlAdapter, false)).b(writer, customScalarAdapters, value.video)
        // JSON array with each element written as an object
        writer.i1("productPhotos")
        writer.q()
        for (item in value.productPhotos) {
            writer.m()
            ProductPhotoAdapter.b(writer, customScalarAdapters, item)
            writer.l()
        }
        writer.p()
        // A new adapter chain is built on every call, both here and in a(). Nothing is cached
        // between calls.
        writer.i1("productPhotos360")
        c_2.b(
            ListAdapter(
                x_2(
                    LinkWrapperAdapter, false
                )
            )
        ).b(writer, customScalarAdapters, value.productPhotos360)
        writer.i1("rating")
        c_2.c.b(writer, customScalarAdapters, value.rating)
        writer.i1("feedbackQuantity")
        c_2.b.b(writer, customScalarAdapters, value.feedbackQuantity)
        writer.i1("ordersQuantity")
        c_2.b.b(writer, customScalarAdapters, value.ordersQuantity)
    }
}
