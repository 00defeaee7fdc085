/*
 * Converts JSON objects to ShopResponsePayload and back through Moshi, using one delegate adapter
 * per value type that is fetched from the Moshi instance when the adapter is built. Reading
 * matches each key against a fixed option table and keeps each value in a nullable local. The
 * payload is built only after the whole object has been consumed, and building fails on any
 * required key that was absent. Writing emits all fifteen keys in one fixed order, and every
 * property except banner is required and non-null in both directions.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.mivevik.api.model.ItemCardSmall

class ShopResponsePayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<ShopResponsePayload>() {
    /**
     * The position of each key here is the index that selectName returns, so it must stay in step
     * with the numbered branches of fromJson. Moving a name without renumbering its branch would
     * route that value into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "link", "banner", "description",
            "registrationDate", "rating", "reviews", "orders", "official", "contacts", "products",
            "sellerAccountId", "info", "hasCharityProducts")

    /**
     * One adapter serves id, registrationDate and sellerAccountId alike.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "id")

    /**
     * Reused for title, link and description. Banner has its own adapter because it alone may hold
     * null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "banner")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "rating")

    /**
     * Serves both reviews and orders.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "reviews")

    /**
     * Serves both official and hasCharityProducts.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "official")

    /**
     * Types.newParameterizedType builds the full List<ContactsDTO> type so Moshi can resolve the
     * element adapter, which the raw List class alone would not convey.
     */
    private val listOfContactsDTOAdapter: JsonAdapter<List<ContactsDTO>> =
            moshi.adapter<List<ContactsDTO>>(Types.newParameterizedType(List::class.java,
            ContactsDTO::class.java), emptySet(), "contacts")

    private val listOfItemCardSmallAdapter: JsonAdapter<List<ItemCardSmall>> =
            moshi.adapter<List<ItemCardSmall>>(Types.newParameterizedType(List::class.java,
            ItemCardSmall::class.java), emptySet(), "products")

    private val shopInfoAdapter: JsonAdapter<ShopInfo> =
            moshi.adapter<ShopInfo>(ShopInfo::class.java, emptySet(), "info")

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(ShopResponsePayload), counted as 20
     * + 1 + 19 + 1.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter").append('(').append("ShopResponsePayload").append(')') }

    /**
     * Reads exactly one JSON object. It throws through unexpectedNull when a required key holds
     * JSON null, and through missingProperty when a required key never appears.
     */
    public override fun fromJson(reader: JsonReader): ShopResponsePayload {
        // Null in these locals means the key has not been seen yet, which is why each non-null
        // field is checked again after the loop.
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
        var contacts: List<ContactsDTO>? = null
        var products: List<ItemCardSmall>? = null
        var sellerAccountId: Long? = null
        var info: ShopInfo? = null
        var hasCharityProducts: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // skipped together with its value so extra fields are ignored. A key repeated in the
            // input is read each time, and the last value wins.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                2 -> link = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link",
                        reader)
                // Banner accepts JSON null and stays null when absent, so it has no throw here or
                // at construction.
                3 -> banner = nullableStringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                        "description", reader)
                5 -> registrationDate = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("registrationDate", "registrationDate", reader)
                6 -> rating = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("rating",
                        "rating", reader)
                7 -> reviews = intAdapter.fromJson(reader) ?: throw unexpectedNull("reviews",
                        "reviews", reader)
                8 -> orders = intAdapter.fromJson(reader) ?: throw unexpectedNull("orders", "orders",
                        reader)
                9 -> official = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("official",
                        "official", reader)
                10 -> contacts = listOfContactsDTOAdapter.fromJson(reader) ?:
                        throw unexpectedNull("contacts", "contacts", reader)
                11 -> products = listOfItemCardSmallAdapter.fromJson(reader) ?:
                        throw unexpectedNull("products", "products", reader)
                12 -> sellerAccountId = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("sellerAccountId", "sellerAccountId", reader)
                13 -> info = shopInfoAdapter.fromJson(reader) ?: throw unexpectedNull("info", "info",
                        reader)
                14 -> hasCharityProducts = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("hasCharityProducts", "hasCharityProducts", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        // Closing the object before building leaves the reader positioned after it for the caller.
        reader.endObject()
        // Required fields are checked in argument order. For example, an object lacking both
        // orders and info passes the loop, then fails at orders with missingProperty, even though
        // every earlier field is present.
        return ShopResponsePayload(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            link = link ?: throw missingProperty("link", "link", reader),
            banner = banner,
            description = description ?: throw missingProperty("description", "description", reader),
            registrationDate = registrationDate ?:
                    throw missingProperty("registrationDate", "registrationDate", reader),
            rating = rating ?: throw missingProperty("rating", "rating", reader),
            reviews = reviews ?: throw missingProperty("reviews", "reviews", reader),
            orders = orders ?: throw missingProperty("orders", "orders", reader),
            official = official ?: throw missingProperty("official", "official", reader),
            contacts = contacts ?: throw missingProperty("contacts", "contacts", reader),
            products = products ?: throw missingProperty("products", "products", reader),
            sellerAccountId = sellerAccountId ?:
                    throw missingProperty("sellerAccountId", "sellerAccountId", reader),
            info = info ?: throw missingProperty("info", "info", reader),
            hasCharityProducts = hasCharityProducts ?:
                    throw missingProperty("hasCharityProducts", "hasCharityProducts", reader)
        )
    }

    /**
     * Writes all fifteen keys in the same order as options, with banner passed through the
     * nullable adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: ShopResponsePayload?) {
        // A null payload is rejected outright; callers that need to write null wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("banner")
        nullableStringAdapter.toJson(writer, value_.banner)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("registrationDate")
        longAdapter.toJson(writer, value_.registrationDate)
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("reviews")
        intAdapter.toJson(writer, value_.reviews)
        writer.name("orders")
        intAdapter.toJson(writer, value_.orders)
        writer.name("official")
        booleanAdapter.toJson(writer, value_.official)
        writer.name("contacts")
        listOfContactsDTOAdapter.toJson(writer, value_.contacts)
        writer.name("products")
        listOfItemCardSmallAdapter.toJson(writer, value_.products)
        writer.name("sellerAccountId")
        longAdapter.toJson(writer, value_.sellerAccountId)
        writer.name("info")
        shopInfoAdapter.toJson(writer, value_.info)
        writer.name("hasCharityProducts")
        booleanAdapter.toJson(writer, value_.hasCharityProducts)
        writer.endObject()
    }
}
