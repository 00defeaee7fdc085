/*
 * Decodes one entry of a mobile action block's content list: __typename is captured, then
 * MobileActionAdapter reparses the rewound object into the mobile action fragment. toJson writes
 * __typename and hands the remaining fields to MobileActionAdapter in the same object.
 */
package app.graphql.model

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MobileActionContentAdapter : Adapter<MobileActionBlockQLModel.Content> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileActionBlockQLModel.Content {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(typenames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so fromJson reads the same object from its start, including the fields
    // skipped above.
    reader.rewind()
    val mobileAction = MobileActionAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)

    // __typename!! throws NullPointerException if the entry lacked that field, after
    // MobileActionAdapter has already read the entry.
    return MobileActionBlockQLModel.Content(
      __typename = __typename!!,
      mobileActionQLModel = mobileAction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileActionBlockQLModel.Content) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MobileActionAdapter.toJson(writer, customScalarAdapters, value.mobileActionQLModel)
  }

  /**
   * Only __typename is selected here; every other name in the entry is read by MobileActionAdapter
   * after the rewind.
   */
  val typenames: List<String> = listOf("__typename")
}
