/*
 * Reads and writes PromoCategoryModel with Moshi. Three delegates cover five fields: a Long
 * adapter for id, one String adapter for the required title and deepLink, and one for the optional
 * subtitle and iconLink. fromJson rejects nulls only for id, title and deepLink. toJson writes all
 * five keys in a fixed order.
 */
package ru.mivevik.data.models.settings.promocategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCategoryModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoCategoryModel>() {

    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "iconLink",
        "deepLink"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "id"
    )
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )
    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "subtitle"
    )

    /**
     * subtitle and iconLink need no check after the loop: an object holding just id 7, title and
     * deepLink gives a model with both left null.
     */
    override fun fromJson(reader: JsonReader): PromoCategoryModel {
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var subtitle: String? = null
        var iconLink: String? = null
        var deepLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A JSON null for id throws here, before the loop ends.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    title ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                }
                3 -> {
                    // iconLink reuses subtitleAdapter, and whatever it returns, null included, is
                    // stored without a check.
                    iconLink = subtitleAdapter.fromJson(reader)
                }
                4 -> {
                    // deepLink reuses titleAdapter and, like title, must not be null.
                    deepLink = titleAdapter.fromJson(reader)
                    deepLink ?: throw Util.unexpectedNull("deepLink", "deepLink", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields are checked, in order id, title, deepLink.
        id ?: throw Util.missingProperty("id", "id", reader)
        title ?: throw Util.missingProperty("title", "title", reader)
        deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
        return PromoCategoryModel(id, title, subtitle, iconLink, deepLink)
    }

    /**
     * A null model throws; a null subtitle or iconLink is still handed to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PromoCategoryModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("iconLink")
        subtitleAdapter.toJson(writer, value_.iconLink)
        writer.name("deepLink")
        titleAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    /**
     * 40 = 21 for GeneratedJsonAdapter( + 18 for the class name + 1 for the paren.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("PromoCategoryModel")
        append(')')
    }
}
