/*
 * Serializes ContextMenuAction as a JSON object of three booleans and parses it back. A single
 * boolean adapter from Moshi serves every field. fromJson reads keys in any order into nullable
 * locals, skips unknown keys, and creates the object only after endObject. If any of the three
 * flags is absent, it throws missingProperty for that flag. toJson refuses a null value and always
 * emits the three keys in declaration order.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContextMenuActionJsonAdapter(moshi: Moshi) : JsonAdapter<ContextMenuAction>() {

    /**
     * selectName returns an index into this list: 0 for isNotInteresting, 1 for isVideoReported, 2
     * for isCreatorBlocked, and -1 for anything else. The branches below must keep these numbers
     * in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isNotInteresting", "isVideoReported", "isCreatorBlocked")
    /**
     * All three fields are Boolean, so one adapter is shared by every branch rather than one per
     * field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNotInteresting")

    override fun toJson(writer: JsonWriter, value: ContextMenuAction?): Unit {
        if (value == null) {
            // Writing null is refused here instead of emitting a JSON null. Callers needing that
            // must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isNotInteresting")
        booleanAdapter.toJson(writer, value.isNotInteresting)
        writer.name("isVideoReported")
        booleanAdapter.toJson(writer, value.isVideoReported)
        writer.name("isCreatorBlocked")
        booleanAdapter.toJson(writer, value.isCreatorBlocked)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ContextMenuAction {
        var isNotInteresting: Boolean? = null
        var isVideoReported: Boolean? = null
        var isCreatorBlocked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the local, so the last occurrence is kept.
            when (reader.selectName(options)) {
                0 -> isNotInteresting = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNotInteresting", "isNotInteresting", reader)

                1 -> isVideoReported = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isVideoReported", "isVideoReported", reader)

                2 -> isCreatorBlocked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCreatorBlocked", "isCreatorBlocked", reader)

                -1 -> {
                    // An unrecognised key is consumed along with its value, whatever shape that
                    // value has, and then ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order. With both isVideoReported and isCreatorBlocked
        // absent, the error names isVideoReported.
        return ContextMenuAction(
            isNotInteresting = isNotInteresting ?: throw Util.missingProperty("isNotInteresting", "isNotInteresting", reader),
            isVideoReported = isVideoReported ?: throw Util.missingProperty("isVideoReported", "isVideoReported", reader),
            isCreatorBlocked = isCreatorBlocked ?: throw Util.missingProperty("isCreatorBlocked", "isCreatorBlocked", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContextMenuAction)"
}
