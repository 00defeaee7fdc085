/*
 * Converts a cart badge between JSON and CartNewQLModel.Badge. It reads its three string fields in
 * any order and writes them back as textColor, text, backgroundColor. The caller opens and closes
 * each badge object around these calls.
 */
package app.cart4

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapters

object BadgeAdapter : q9.Adapter<CartNewQLModel.Badge> {
    val FIELD_NAMES = listOf("textColor", "text", "backgroundColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel.Badge {
        var textColor: String? = null
        var text: String? = null
        var backgroundColor: String? = null
        while (true) {
            // Branch numbers are positions in FIELD_NAMES, so "text" lands in branch 1. Reordering
            // the list without the branches would store values in the wrong variables. Any other
            // result ends the loop.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> textColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> backgroundColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A badge missing any of the three keys throws NullPointerException here, and a repeated
        // key keeps its last value.
        return CartNewQLModel.Badge(textColor!!, text!!, backgroundColor!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Badge) {
        writer.name("textColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.textColor)
        writer.name("text")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("backgroundColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
