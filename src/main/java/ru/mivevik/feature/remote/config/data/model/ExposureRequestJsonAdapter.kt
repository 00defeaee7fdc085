/*
 * Converts ExposureRequest to and from a snake_case JSON object. fromJson maps each known key to a
 * local. It fails at once on a null for any of the three required fields, and after the object
 * closes if any of them never appeared. account_id alone may be absent or null. Date handling is
 * left to the Moshi instance, so the wire form of exposed_at depends on the Date adapter
 * registered there.
 */
package ru.mivevik.feature.remote.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ExposureRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposureRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("experiment_id", "variant_id",
        "account_id", "exposed_at")

    /**
     * Shared by experiment_id and variant_id, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "experimentId")

    /**
     * A separate nullable String adapter, so account_id can carry null in both directions.
     */
    private val accountIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accountId")

    /**
     * Resolved when this adapter is built, so a Moshi instance with no Date adapter registered
     * fails here rather than at parse time.
     */
    private val exposedAtAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "exposedAt")

    override fun fromJson(reader: JsonReader): ExposureRequest {
        var experimentId: String? = null
        var variantId: String? = null
        var exposedAt: Date? = null
        var accountId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> experimentId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("experimentId", "experiment_id", reader)
                1 -> variantId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("variantId", "variant_id", reader)
                // There is no null check here: a JSON null and a missing key both leave accountId
                // null.
                2 -> accountId = accountIdAdapter.fromJson(reader)
                3 -> exposedAt = exposedAtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("exposedAt", "exposed_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExposureRequest(
            experimentId = experimentId ?: throw Util.missingProperty("experimentId",
                "experiment_id", reader),
            variantId = variantId ?: throw Util.missingProperty("variantId", "variant_id", reader),
            accountId = accountId,
            exposedAt = exposedAt ?: throw Util.missingProperty("exposedAt", "exposed_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExposureRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experiment_id")
        stringAdapter.toJson(writer, value.experimentId)
        writer.name("variant_id")
        stringAdapter.toJson(writer, value.variantId)
        writer.name("account_id")
        // A null accountId is still passed to the adapter; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        accountIdAdapter.toJson(writer, value.accountId)
        writer.name("exposed_at")
        exposedAtAdapter.toJson(writer, value.exposedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposureRequest)"
}
