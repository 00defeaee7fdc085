/*
 * Parses and writes the DrabeTiaBlock response with one adapter per level: the root's reviews
 * object, its items array, and each item's nullable block, which is handed to
 * DrabeTiaBlockAdapter. Each fromJson loops on selectName against its one-entry RESPONSE_NAMES
 * until no known field remains. Each toJson writes that single field back under the same name.
 */
package reviewsgraphql

import app.reviews.model.DrabeTiaBlockAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DrabeTiaBlockQueryAdapter : q9.Adapter<DrabeTiaBlockQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("reviews")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQuery.Data {
    var reviews: DrabeTiaBlockQuery.Reviews? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps the adapter so that a nested JSON object is read.
        0 -> reviews = ReviewsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response with no reviews field throws NullPointerException here instead of yielding
    // partial data.
    return DrabeTiaBlockQuery.Data(reviews = reviews!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DrabeTiaBlockQuery.Data) {
    writer.name("reviews")
    ReviewsAdapter.obj().toJson(writer, customScalarAdapters, value.reviews)
  }

  private object ReviewsAdapter : q9.Adapter<DrabeTiaBlockQuery.Reviews> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQuery.Reviews {
      var items: List<DrabeTiaBlockQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array element by element through ItemAdapter.
          0 -> items = ItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing items field fails the same way as a missing reviews field; an empty array gives
      // an empty list.
      return DrabeTiaBlockQuery.Reviews(items = items!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DrabeTiaBlockQuery.Reviews) {
      writer.name("items")
      ItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  private object ItemAdapter : q9.Adapter<DrabeTiaBlockQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("block")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQuery.Item {
      var block: app.reviews.model.DrabeTiaBlockQLModel? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as a null block without calling
          // DrabeTiaBlockAdapter.
          0 -> block = DrabeTiaBlockAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike reviews and items, an absent block stays null.
      return DrabeTiaBlockQuery.Item(block = block)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DrabeTiaBlockQuery.Item) {
      writer.name("block")
      DrabeTiaBlockAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.block)
    }
  }
}
