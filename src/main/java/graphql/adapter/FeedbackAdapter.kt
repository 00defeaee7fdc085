/*
 * Converts one review entry between JSON and the Feedback model. fromJson collects fields in
 * whatever order they arrive into nullable locals and then builds Feedback, while toJson writes
 * every field in a fixed order. Photos, replies and sku are handed to PhotoAdapter, ReplyAdapter
 * and IdAdapter through obj(), and both dates go through the custom scalar adapter found in
 * customScalarAdapters.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import graphql.adapter.ProductReviewsQlModel.Feedback
import graphql.adapter.ProductReviewsQlModel.Photo
import graphql.adapter.ProductReviewsQlModel.Reply
import graphql.adapter.ProductReviewsQlModel.Sku
import app.input.keys.roundNegated

object FeedbackAdapter : Adapter<Feedback> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions, so reordering names here must be mirrored there.
     */
    val FIELDS = listOf("id", "anonymous", "customerName", "dateCreated", "datePublished", "rating", "content", "photos", "reply", "sku")

    /**
     * Expects the reader to be inside the object already, because the caller's obj() wrapper opens
     * and closes it. A repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feedback {
        var __id: Int? = null
        var __anonymous: Boolean? = null
        var __customerName: String? = null
        var __dateCreated: Long? = null
        var __datePublished: Long? = null
        var __rating: Int? = null
        var __content: String? = null
        var __photos: List<Photo>? = null
        var __reply: List<Reply>? = null
        var __sku: Sku? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> __id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> __anonymous = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> __customerName = StringAdapter.fromJson(reader, customScalarAdapters)
                // Both directions depend on the adapter registered in customScalarAdapters for
                // roundNegated to turn the JSON value into a Long.
                3 -> __dateCreated = customScalarAdapters.responseAdapterFor<Long>(roundNegated).fromJson(reader, customScalarAdapters)
                4 -> __datePublished = customScalarAdapters.responseAdapterFor<Long>(roundNegated).nullable().fromJson(reader, customScalarAdapters)
                5 -> __rating = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> __content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null for the whole array gives null, not an empty list, and each element
                // is parsed as an object by PhotoAdapter.
                7 -> __photos = PhotoAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                8 -> __reply = ReplyAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                9 -> __sku = IdAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are force-unwrapped, so a feedback without rating throws
        // NullPointerException. One without datePublished, content, photos or reply gets null in
        // those fields instead.
        return Feedback(
            id = __id!!,
            anonymous = __anonymous!!,
            customerName = __customerName!!,
            dateCreated = __dateCreated!!,
            datePublished = __datePublished,
            rating = __rating!!,
            content = __content,
            photos = __photos,
            reply = __reply,
            sku = __sku!!
        )
    }

    /**
     * Writes names and values only, with nulls written as JSON null, and leaves the braces to the
     * caller's obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feedback) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("anonymous")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.anonymous)
        writer.name("customerName")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerName)
        writer.name("dateCreated")
        customScalarAdapters.responseAdapterFor<Long>(roundNegated).toJson(writer, customScalarAdapters, value.dateCreated)
        writer.name("datePublished")
        customScalarAdapters.responseAdapterFor<Long>(roundNegated).nullable().toJson(writer, customScalarAdapters, value.datePublished)
        writer.name("rating")
        IntAdapter.toJson(writer, customScalarAdapters, value.rating)
        writer.name("content")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("photos")
        PhotoAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.photos)
        writer.name("reply")
        ReplyAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.reply)
        writer.name("sku")
        IdAdapter.obj().toJson(writer, customScalarAdapters, value.sku)
    }
}
