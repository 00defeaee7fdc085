/*
 * Reads and writes the fields of an inline banner fragment as bare name/value pairs, with no
 * object start or end of its own, so ContentAdapter2 can place them beside __typename inside one
 * content object. Fields are collected by their index in RESPONSE_NAMES until the loop finds no
 * further match. description and link may be null, and the nested image is read through
 * ImageAdapter3.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object InlineBannerAdapter : Adapter<InlineBannerQLModel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InlineBannerQLModel {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var link: String? = null
    var image: InlineBannerQLModel.Image? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the image object because ImageAdapter3 rewinds it to reparse after
        // reading __typename.
        4 -> image = ImageAdapter3.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, title and image are required, so a missing one makes !! throw NullPointerException,
    // while an absent description or link stays null.
    return InlineBannerQLModel(
      id = id!!,
      title = title!!,
      description = description,
      link = link,
      image = image!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InlineBannerQLModel) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("link")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
    writer.name("image")
    ImageAdapter3.obj(true).toJson(writer, customScalarAdapters, value.image)
  }

  val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "link", "image")}
