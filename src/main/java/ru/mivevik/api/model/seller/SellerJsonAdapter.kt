/*
 * Reads and writes Seller as JSON. fromJson reads each known name into a nullable local through
 * child adapters built once at construction, some of them shared between fields of the same type,
 * and records in mask0 which defaulted parameters were seen. After the object ends, id and title
 * must be non-null. If every defaulted key appeared, the primary constructor runs directly;
 * otherwise a reflective constructor is looked up once, cached in constructorRef, and passed
 * mask0. toJson writes all twelve fields in declaration order.
 */
package ru.mivevik.api.model.seller

import java.lang.reflect.Constructor
import nn.c0_2
import com.squareup.moshi.Types
import nn.q_2
import nn.t_2
import nn.y_2
import pn.Util

class SellerJsonAdapter(moshi: c0_2) : q_2<Seller>() {
    /**
     * The indices 0 to 11 handled in fromJson follow this order, which also matches Seller's
     * parameter order.
     */
    private val fieldOptions: t_2.a_2 = t_2.a_2.a(
        "id", "title", "link", "banner", "description",
        "registrationDate", "rating", "reviews", "orders", "official", "contacts", "sellerAccountId")
    private val idAdapter: q_2<Long> = moshi.c(Long::class.javaPrimitiveType,
        emptySet(), "id")
    private val titleAdapter: q_2<String> = moshi.c(String::class.java, emptySet(),
        "title")
    /**
     * This adapter is shared by link, banner and description and is typed to allow null, whereas a
     * null from titleAdapter is rejected in fromJson.
     */
    private val stringAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(),
        "link")
    /**
     * Also used for sellerAccountId, since both fields are Long?.
     */
    private val registrationDateAdapter: q_2<Long?> = moshi.c(Long::class.javaObjectType,
        emptySet(), "registrationDate")
    private val ratingAdapter: q_2<Double?> = moshi.c(Double::class.javaObjectType, emptySet(),
        "rating")
    /**
     * Serves both reviews and orders.
     */
    private val intAdapter: q_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(), "reviews")
    private val officialAdapter: q_2<Boolean?> = moshi.c(Boolean::class.javaObjectType,
        emptySet(), "official")
    private val contactsAdapter: q_2<List<SellerContact>?> =
        moshi.c(Types.newParameterizedType(List::class.java,
        SellerContact::class.java), emptySet(), "contacts")
    @Volatile
    private var constructorRef: Constructor<Seller>? = null

    override fun fromJson(reader: t_2): Seller {
        var id: Long? = null
        var title: String? = null
        var link: String? = null
        var banner: String? = null
        var description: String? = null
        var registrationDate: Long? = null
        var rating: Double? = null
        var reviews: Int? = null
        var orders: Int? = null
        var official: Boolean? = null
        var contacts: List<SellerContact>? = null
        var sellerAccountId: Long? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(fieldOptions)) {
                -1 -> {
                    reader.f0()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.n("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.n("title", "title", reader)
                2 -> link = stringAdapter.fromJson(reader)
                3 -> banner = stringAdapter.fromJson(reader)
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    // Bit 4 is description's index among Seller's parameters; each defaulted case
                    // clears the bit equal to its parameter index, so sellerAccountId at index 11
                    // clears 0x800.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    registrationDate = registrationDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rating = ratingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    reviews = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    orders = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                // official, contacts, link and banner have no default, so they touch no mask bit
                // and simply stay null when absent.
                9 -> official = officialAdapter.fromJson(reader)
                10 -> contacts = contactsAdapter.fromJson(reader)
                11 -> {
                    sellerAccountId = registrationDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.k()
        // All defaulted parameters were present, so the primary constructor can be used
        return if (mask0 == 0xfffff60f.toInt()) {
            // Reached only when mask0 equals 0xfffff60f, which is -1 with bits 4 to 8 and 11
            // cleared. If rating alone were missing, mask0 would end as 0xfffff64f and the else
            // branch would run.
            Seller(
                id = id ?: throw Util.h("id", "id", reader),
                title = title ?: throw Util.h("title", "title", reader),
                link = link,
                banner = banner,
                description = description,
                registrationDate = registrationDate,
                rating = rating,
                reviews = reviews,
                orders = orders,
                official = official,
                contacts = contacts,
                sellerAccountId = sellerAccountId
            )
        } else {
            // The synthetic defaults constructor fills in the parameters that were missing
            val localConstructor: Constructor<Seller> = this.constructorRef ?: Seller::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.c).also {
                // Storing the lookup lets later objects with missing defaults skip
                // getDeclaredConstructor.
                this.constructorRef = it
            }
            // id and title are checked before the call, so a missing one throws what Util.h
            // returns rather than reaching the constructor. mask0 and a trailing null fill the two
            // slots after the twelve fields.
            localConstructor.newInstance(id ?: throw Util.h("id", "id", reader),
                title ?: throw Util.h("title", "title", reader),
                link, banner, description,
                registrationDate, rating, reviews, orders, official, contacts,
                sellerAccountId, mask0, null)
        }
    }

    override fun toJson(writer: y_2, value: Seller?) {
        // A null Seller is rejected outright instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written in the same order as fieldOptions, defaulted ones included.
        writer.e()
        writer.V("id")
        idAdapter.toJson(writer, value.id)
        writer.V("title")
        titleAdapter.toJson(writer, value.title)
        writer.V("link")
        stringAdapter.toJson(writer, value.link)
        writer.V("banner")
        stringAdapter.toJson(writer, value.banner)
        writer.V("description")
        stringAdapter.toJson(writer, value.description)
        writer.V("registrationDate")
        registrationDateAdapter.toJson(writer, value.registrationDate)
        writer.V("rating")
        ratingAdapter.toJson(writer, value.rating)
        writer.V("reviews")
        intAdapter.toJson(writer, value.reviews)
        writer.V("orders")
        intAdapter.toJson(writer, value.orders)
        writer.V("official")
        officialAdapter.toJson(writer, value.official)
        writer.V("contacts")
        contactsAdapter.toJson(writer, value.contacts)
        writer.V("sellerAccountId")
        registrationDateAdapter.toJson(writer, value.sellerAccountId)
        writer.n()
    }

    /**
     * 28 is the exact result length: 21 for the prefix, 6 for Seller and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Seller")
        append(')')
    }
}
