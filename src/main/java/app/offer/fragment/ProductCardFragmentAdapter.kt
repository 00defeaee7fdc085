/*
 * Reads and writes a whole ProductCardFragment. Reading loops over reader.U0 against
 * RESPONSE_NAMES and fills nullable locals: scalars directly, badges and photos element by element
 * through BadgeAdapter and PhotoAdapter, and offer through OfferAdapter. The object is built once
 * an unmatched index comes back. Writing emits the fields in the same order, and badges go through
 * an h_2 buffer whenever the target writer is another type.
 */
package app.offer.fragment

import app.orders2.ValueWriter
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2
import u9.h_2
import util3.ViewFinder

object ProductCardFragmentAdapter : a_2<ProductCardFragment> {
    /**
     * The index in this list equals the branch number below; for example, "photos" at position 7
     * is read by branch 7.
     */
    val RESPONSE_NAMES = listOf<String>(
        "productId",
        "adult",
        "badges",
        "favorite",
        "minFullPrice",
        "minSellPrice",
        "ordersQuantity",
        "photos",
        "rating",
        "title",
        "offer",
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductCardFragment {
        var productId: Int? = null
        var adult: Boolean? = null
        var badges: List<ProductCardFragment.Badge>? = null
        var favorite: Boolean? = null
        var minFullPrice: Int? = null
        var minSellPrice: Int? = null
        var ordersQuantity: Int? = null
        var photos: List<ProductCardFragment.Photo>? = null
        var rating: Double? = null
        var title: String? = null
        var offer: ProductCardFragment.Offer? = null
        // Fields may come in any order, and a repeated key overwrites the earlier value. An index
        // outside 0 to 10 returns the built object.
        while (true) {
            // Every field except offer is required, and any still null when the loop ends throws
            // NullPointerException through !!.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> productId = c_2.b.a(reader, customScalarAdapters)
                1 -> adult = c_2.f.a(reader, customScalarAdapters)
                2 -> {
                    // Badges use BadgeAdapter wrapped in x_2 with true, while photos below use
                    // false.
                    val badgeAdapter = x_2(BadgeAdapter, true)
                    // Read the JSON array element by element
                    reader.q()
                    val list = ArrayList<ProductCardFragment.Badge>()
                    // An empty array leaves an empty list, not null, so the badges!! check still
                    // passes.
                    while (reader.hasNext()) {
                        list.add(badgeAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    badges = list
                }
                3 -> favorite = c_2.f.a(reader, customScalarAdapters)
                4 -> minFullPrice = c_2.b.a(reader, customScalarAdapters)
                5 -> minSellPrice = c_2.b.a(reader, customScalarAdapters)
                6 -> ordersQuantity = c_2.b.a(reader, customScalarAdapters)
                7 -> {
                    val photoAdapter = x_2(PhotoAdapter, false)
                    reader.q()
                    val list = ArrayList<ProductCardFragment.Photo>()
                    while (reader.hasNext()) {
                        list.add(photoAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    photos = list
                }
                8 -> rating = c_2.c.a(reader, customScalarAdapters)
                9 -> title = c_2.a.a(reader, customScalarAdapters)
                // offer stays null when its key never arrives.
                10 -> offer = c_2.b(x_2(OfferAdapter, true)).a(reader, customScalarAdapters)
                else -> return ProductCardFragment(
                productId = productId!!,
                adult = adult!!,
                badges = badges!!,
                favorite = favorite!!,
                minFullPrice = minFullPrice!!,
                minSellPrice = minSellPrice!!,
                ordersQuantity = ordersQuantity!!,
                photos = photos!!,
                rating = rating!!,
                title = title!!,
                offer = offer
                )
            }
        }
    }

    /**
     * Writing follows RESPONSE_NAMES order. ValueWriter.write is handed each Int value, its
     * adapter and the name of the field that follows.
     */
    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductCardFragment) {
        writer.i1("productId")
        ValueWriter.write(value.productId, c_2.b, writer = writer, customScalarAdapters = customScalarAdapters,writeIgnoringName = "adult")
        c_2.f.b(writer, customScalarAdapters, value.adult)

        writer.i1("badges")
        writer.q()
        for (badge in value.badges) {
            // For any writer that is not an h_2, each badge is written into a fresh h_2 between
            // m() and l(), and mapWriter.e() is passed to ViewFinder.F; a null from e() throws at
            // !!.
            if (writer !is h_2) {
                // Buffered objects are first collected into a map and then written as a whole
                val mapWriter = h_2()
                mapWriter.m()
                BadgeAdapter.b(mapWriter, customScalarAdapters, badge)
                mapWriter.l()
                ViewFinder.F(writer, mapWriter.e()!!)
            } else {
                writer.m()
                BadgeAdapter.b(writer, customScalarAdapters, badge)
                writer.l()
            }
        }
        writer.p()

        writer.i1("favorite")
        c_2.f.b(writer, customScalarAdapters, value.favorite)

        writer.i1("minFullPrice")
        ValueWriter.write(value.minFullPrice, c_2.b, writer = writer, customScalarAdapters = customScalarAdapters,writeIgnoringName = "minSellPrice")

        ValueWriter.write(value.minSellPrice, c_2.b, writer = writer, customScalarAdapters = customScalarAdapters,writeIgnoringName = "ordersQuantity")

        ValueWriter.write(value.ordersQuantity, c_2.b, writer = writer, customScalarAdapters = customScalarAdapters,writeIgnoringName = "photos")

        writer.q()
        // Photos go straight to writer, each object between m() and l(), without the h_2 buffering
        // used for badges.
        for (photo in value.photos) {
            writer.m()
            PhotoAdapter.b(writer, customScalarAdapters, photo)
            writer.l()
        }
        writer.p()

        writer.i1("rating")
        c_2.c.b(writer, customScalarAdapters, value.rating)

        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)

        writer.i1("offer")
        // This call is made even when value.offer is null.
        c_2.b(x_2(OfferAdapter, true)).b(writer, customScalarAdapters, value.offer)
    }
}
