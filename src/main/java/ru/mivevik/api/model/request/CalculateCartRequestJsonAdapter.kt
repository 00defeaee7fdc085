/*
 * Converts CalculateCartRequest to and from JSON by hand with Moshi's streaming reader and writer.
 * Reading scans the object's keys once against a fixed option table and passes both list values to
 * one shared list adapter, since the two fields have the same type. Values wait in nullable locals
 * until the object closes, so required keys can be checked only at the end.
 */
package ru.mivevik.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CalculateCartRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalculateCartRequest>() {
    /**
     * Order matters: selectName returns 0 for selectedItems and 1 for deselectedItems, which are
     * the indexes fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedItems", "deselectedItems")

    private val listItemsAdapter: JsonAdapter<List<CalculateCartRequest.Items>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CalculateCartRequest.Items::class.java,
        ),
        emptySet(),
        "selectedItems",
    )

    override fun fromJson(reader: JsonReader): CalculateCartRequest {
        var selectedItems: List<CalculateCartRequest.Items>? = null
        var deselectedItems: List<CalculateCartRequest.Items>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once.
            when (reader.selectName(options)) {
                0 -> {
                    selectedItems = listItemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedItems", "selectedItems", reader)
                }
                1 -> {
                    deselectedItems = listItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deselectedItems",
                        "deselectedItems",
                        reader,
                    )
                }
                -1 -> {
                    // An unknown key returns -1 without being consumed, so its name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after endObject, and each one throws a
        // missing-property error.
        return CalculateCartRequest(
            selectedItems ?: throw Util.missingProperty("selectedItems", "selectedItems", reader),
            deselectedItems ?: throw Util.missingProperty("deselectedItems", "deselectedItems", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CalculateCartRequest?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("selectedItems")
        listItemsAdapter.toJson(writer, value.selectedItems)
        writer.name("deselectedItems")
        listItemsAdapter.toJson(writer, value.deselectedItems)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of GeneratedJsonAdapter(CalculateCartRequest), which is 20 +
     * 1 + 20 + 1 characters.
     */
    override fun toString(): String = StringBuilder(42).apply {
        append("GeneratedJsonAdapter").append('(').append("CalculateCartRequest").append(')')
    }.toString()
}
