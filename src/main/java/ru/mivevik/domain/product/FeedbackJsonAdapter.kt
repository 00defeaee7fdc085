/*
 * Converts Feedback to and from JSON with Moshi. On construction it asks Moshi for one adapter per
 * field type, sharing the boolean adapter between edited and isAnonymous and the string adapter
 * among customer, content and status. toJson writes all ten fields in a fixed order. fromJson
 * reads fields in any order into local variables, skips unknown names, and builds the object only
 * after the closing brace, failing on a required field that is null or absent.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.api.model.ProductPhoto
import ru.mivevik.api.model.seller.SellerReply

class FeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<Feedback>() {

    /**
     * The position of each name here is the case number matched in fromJson, so reordering or
     * inserting names must be mirrored in the when branches.
     */
    private val options: Options = Options.of(
        "id",
        "date",
        "edited",
        "customer",
        "content",
        "isAnonymous",
        "photos",
        "rating",
        "reply",
        "status"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "date"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "edited"
    )

    /**
     * Declared nullable because it serves only nullable fields, so a JSON null comes back as null
     * instead of raising an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "customer"
    )

    /**
     * Built from a parameterized List<ProductPhoto> type so that each array element goes through
     * the ProductPhoto adapter.
     */
    private val photosAdapter: JsonAdapter<List<ProductPhoto>> = moshi.adapter<List<ProductPhoto>>(
        Types.newParameterizedType(
            List::class.java,
            ProductPhoto::class.java
        ),
        emptySet(),
        "photos"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "rating"
    )

    private val nullableSellerReplyAdapter: JsonAdapter<SellerReply?> = moshi.adapter<SellerReply?>(
        SellerReply::class.java,
        emptySet(),
        "reply"
    )

    /**
     * Nulls in the nullable fields are passed to their adapters, so the writer's own null handling
     * decides whether those names appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: Feedback?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("edited")
        booleanAdapter.toJson(writer, value_.edited)
        writer.name("customer")
        stringAdapter.toJson(writer, value_.customer)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("isAnonymous")
        booleanAdapter.toJson(writer, value_.isAnonymous)
        writer.name("photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("reply")
        nullableSellerReplyAdapter.toJson(writer, value_.reply)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Feedback? {
        // Every local starts null so that, after the loop, null on a required field means its name
        // never appeared; this lets the JSON fields arrive in any order.
        var id: Int? = null
        var date: Long? = null
        var edited: Boolean? = null
        var customer: String? = null
        var content: String? = null
        var isAnonymous: Boolean? = null
        var photos: List<ProductPhoto>? = null
        var rating: Double? = null
        var reply: SellerReply? = null
        var status: String? = null
        reader.beginObject()
        // Runs until the closing brace of the object; a repeated key simply overwrites the earlier
        // value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // A required field that is present but null fails here with unexpectedNull,
                    // before the missing-property checks are reached.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader
                    )
                }
                2 -> {
                    edited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "edited",
                        "edited",
                        reader
                    )
                }
                // Nullable fields accept a JSON null and stay null when their names are absent.
                3 -> customer = stringAdapter.fromJson(reader)
                4 -> content = stringAdapter.fromJson(reader)
                5 -> {
                    isAnonymous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAnonymous",
                        "isAnonymous",
                        reader
                    )
                }
                6 -> {
                    photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "photos",
                        "photos",
                        reader
                    )
                }
                7 -> rating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rating",
                    "rating",
                    reader
                )
                8 -> reply = nullableSellerReplyAdapter.fromJson(reader)
                9 -> status = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the unknown key and skipValue its
                    // whole value, nested objects and arrays included, which keeps the reader
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null was never read, so missingProperty is thrown; for
        // example {"id":1,"date":2} fails on edited, the first required argument left unset.
        return Feedback(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            edited = edited ?: throw Util.missingProperty(
                "edited",
                "edited",
                reader
            ),
            customer = customer,
            content = content,
            isAnonymous = isAnonymous ?: throw Util.missingProperty(
                "isAnonymous",
                "isAnonymous",
                reader
            ),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            reply = reply,
            status = status
        )
    }

    /**
     * Capacity 30 fits the result exactly: "GeneratedJsonAdapter(" is 21 characters, "Feedback"
     * adds 8 and ")" adds 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Feedback").append(')')
    }
}
