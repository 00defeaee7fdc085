/*
 * Converts PermissionStatusRequest to and from a JSON object with the required keys "code" and
 * "action", each handled by an enum adapter from Moshi. Reading collects both values while
 * skipping unknown keys, then builds the request only if both were found. Writing emits both keys
 * in a fixed order and rejects a null request.
 */
package uz.uzum.feature.systempermissions.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uz.uzum.feature.systempermissions.api.model.PermissionStatusRequest.PermissionAction
import uz.uzum.feature.systempermissions.api.model.PermissionStatusRequest.PermissionCode

internal class PermissionStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionStatusRequest>() {
    private val options = JsonReader.Options.of("code", "action")

    /**
     * The enum adapters map JSON strings to constants through the wire names declared on the enum
     * constants.
     */
    private val codeAdapter: JsonAdapter<PermissionCode> =
        moshi.adapter(PermissionCode::class.java, emptySet(), "code")

    private val actionAdapter: JsonAdapter<PermissionAction> =
        moshi.adapter(PermissionAction::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): PermissionStatusRequest {
        var code: PermissionCode? = null
        var action: PermissionAction? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key is rejected right away with unexpectedNull. An
                // unrecognised enum string fails inside the enum adapter.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of only {"code":"GEO"} reaches this point with action still null and throws
        // missingProperty for action.
        return PermissionStatusRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PermissionStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("PermissionStatusRequest")
            append(')')
        }
    }
}
