/*
 * Converts one review, Feedback2, between JSON and its fields. Numbers, flags and strings use the
 * built-in adapters, and both dates go through the custom scalar adapter for Round.type. Photos
 * are lists of objects decoded by LinkAdapter, while reply and sku are delegated to ReviewAdapter2
 * and CharacteristicAdapter2. Reading and writing use the same adapter for each field. Six fields
 * are required and four may be null.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import app.productreviews.type.Round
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

object ReviewAdapter : Adapter<GetProductReviewsDetailsQuery.Feedback2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsDetailsQuery.Feedback2 {
    // All locals start as null so the constructor call below can tell which fields were never
    // seen.
    var id: Int? = null
    var anonymous: Boolean? = null
    var customerName: String? = null
    var dateCreated: Long? = null
    var datePublished: Long? = null
    var rating: Int? = null
    var content: String? = null
    var photos: List<GetProductReviewsDetailsQuery.Photo>? = null
    var reply: List<GetProductReviewsDetailsQuery.Reply>? = null
    var sku: GetProductReviewsDetailsQuery.Sku2? = null
    while (true) {
      // Fields are matched by their position in RESPONSE_NAMES, so for input with rating before
      // id, selectName returns 5 and then 0. RESPONSE_NAMES and these branches must stay in the
      // same order.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> anonymous = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> customerName = StringAdapter.fromJson(reader, customScalarAdapters)
        // The scalar adapter is looked up in customScalarAdapters on each read, so the Long
        // produced depends on the adapter the client supplies for Round.type.
        3 -> dateCreated = customScalarAdapters.responseAdapterFor<Long>(Round.type).fromJson(reader, customScalarAdapters)
        4 -> datePublished = customScalarAdapters.responseAdapterFor<Long>(Round.type).nullable().fromJson(reader, customScalarAdapters)
        5 -> rating = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // photos may be null as a whole, but each element is a non-null object read through
        // LinkAdapter.obj().
        7 -> photos = LinkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        8 -> reply = ReviewAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        9 -> sku = CharacteristicAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // !! turns a missing required field into a NullPointerException, while datePublished, content,
    // photos and reply pass through as null.
    return GetProductReviewsDetailsQuery.Feedback2(
      id = id!!,
      anonymous = anonymous!!,
      customerName = customerName!!,
      dateCreated = dateCreated!!,
      datePublished = datePublished,
      rating = rating!!,
      content = content,
      photos = photos,
      reply = reply,
      sku = sku!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsDetailsQuery.Feedback2) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("anonymous")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.anonymous)

    writer.name("customerName")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerName)

    writer.name("dateCreated")
    customScalarAdapters.responseAdapterFor<Long>(Round.type).toJson(writer, customScalarAdapters, value.dateCreated)

    writer.name("datePublished")
    customScalarAdapters.responseAdapterFor<Long>(Round.type).nullable().toJson(writer, customScalarAdapters, value.datePublished)

    writer.name("rating")
    IntAdapter.toJson(writer, customScalarAdapters, value.rating)

    writer.name("content")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("photos")
    LinkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.photos)

    writer.name("reply")
    ReviewAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.reply)

    writer.name("sku")
    CharacteristicAdapter2.obj().toJson(writer, customScalarAdapters, value.sku)
  }

  private val RESPONSE_NAMES = listOf("id", "anonymous", "customerName", "dateCreated", "datePublished", "rating", "content", "photos", "reply", "sku")
}
