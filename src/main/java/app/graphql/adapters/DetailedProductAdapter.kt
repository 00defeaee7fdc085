/*
 * Reads and writes a ProductShopQlModel.Product with eight fields. The scalars go through members
 * of c_2, the photos and skuList arrays through DetailedPhotoAdapter and PriceAdapter, and shop
 * through SellerAdapter wrapped in x_2 and c_2.b. Reading stores each value in a nullable local as
 * reader.U0 returns an index into RESPONSE_NAMES, and builds the Product once the loop exits.
 * Writing emits the same eight names in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object DetailedProductAdapter : a_2<ProductShopQlModel.Product> {
    /**
     * The branches in a() pair index 0 with "title", index 1 with "rating" and so on in this
     * list's order. Reordering or inserting a name without renumbering those branches would put
     * values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "rating",
        "feedbackQuantity",
        "ordersQuantity",
        "favorite",
        "photos",
        "skuList",
        "shop"
    )

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductShopQlModel.Product {
        // Each local starts null, so a required field that never arrives is still null after the
        // loop and its !! in the constructor call throws. Only shop is passed without !!.
        var rating: Double? = null
        var feedbackQuantity: Int? = null
        var title: String? = null
        var ordersQuantity: Int? = null
        var favorite: Boolean? = null
        var photos: ArrayList<ProductShopQlModel.Photo>? = null
        var skuList: ArrayList<ProductShopQlModel.SkuList>? = null
        var shop: ProductShopQlModel.Shop? = null
        // The loop runs until U0 returns a value outside 0..7, and the else branch breaks out. If
        // the same index comes back twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                // rating goes through c_2.c and is held as a Double. Both counts, at indexes 2 and
                // 3, share c_2.b and are held as Int.
                1 -> rating = c_2.c.a(reader, customScalarAdapters)
                2 -> feedbackQuantity = c_2.b.a(reader, customScalarAdapters)
                3 -> ordersQuantity = c_2.b.a(reader, customScalarAdapters)
                4 -> favorite = c_2.f.a(reader, customScalarAdapters)
                5 -> {
                    // JSON array of objects, read element by element
                    val adapter = x_2(DetailedPhotoAdapter, false)
                    reader.q()
                    val list = ArrayList<ProductShopQlModel.Photo>()
                    // If hasNext is false at once, the list stays empty rather than null, so
                    // photos!! still succeeds for an empty array.
                    while (reader.hasNext()) {
                        list.add(adapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    photos = list
                }

                6 -> {
                    // JSON array of objects, read element by element
                    val adapter = x_2(PriceAdapter, false)
                    reader.q()
                    val list = ArrayList<ProductShopQlModel.SkuList>()
                    while (reader.hasNext()) {
                        list.add(adapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    skuList = list
                }

                // shop is the only field wrapped in c_2.b and the only one passed to the
                // constructor without !!, so a null result here is kept rather than throwing.
                7 -> shop = c_2.b(
                    x_2(SellerAdapter, false)
                ).a(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        return ProductShopQlModel.Product(
            title = title!!,
            rating = rating!!,
            feedbackQuantity = feedbackQuantity!!,
            ordersQuantity = ordersQuantity!!,
            favorite = favorite!!,
            photos = photos!!,
            skuList = skuList!!,
            shop = shop
        )
    }

    /**
     * Unlike a(), which wraps the element adapters in x_2, this method calls
     * DetailedPhotoAdapter.b and PriceAdapter.b directly. Each element is placed between m() and
     * l().
     */
    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductShopQlModel.Product
    ) {
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("rating")
        c_2.c.b(writer, customScalarAdapters, value.rating)
        writer.i1("feedbackQuantity")
        c_2.b.b(writer, customScalarAdapters, value.feedbackQuantity)
        writer.i1("ordersQuantity")
        c_2.b.b(writer, customScalarAdapters, value.ordersQuantity)
        writer.i1("favorite")
        c_2.f.b(writer, customScalarAdapters, value.favorite)
        // JSON array with each element written as an object
        writer.i1("photos")
        writer.q()
        for (item in value.photos) {
            writer.m()
            DetailedPhotoAdapter.b(writer, customScalarAdapters, item)
            writer.l()
        }
        writer.p()

        // skuList follows the same pattern as photos but uses PriceAdapter. An empty list produces
        // q() followed straight away by p().
        writer.i1("skuList")
        writer.q()
        for (item in value.skuList) {
            writer.m()
            PriceAdapter.b(writer, customScalarAdapters, item)
            writer.l()
        }
        writer.p()

        // value.shop may be null. It goes to the same c_2.b(x_2(SellerAdapter, false)) composition
        // that a() uses for reading.
        writer.i1("shop")
        c_2.b(
            x_2(SellerAdapter, false)
        ).b(writer, customScalarAdapters, value.shop)
    }
}
