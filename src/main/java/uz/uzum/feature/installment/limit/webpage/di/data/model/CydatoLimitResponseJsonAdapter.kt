/*
 * Converts between CydatoLimitResponse and the limit JSON object. All delegate adapters are
 * resolved once from the given Moshi when this adapter is built. fromJson loops over the object's
 * keys, stores each recognised value in a local and skips the rest, then checks the required
 * fields once the object closes. toJson writes all five keys in a fixed order.
 */
package uz.uzum.feature.installment.limit.webpage.di.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import installment.model.UserStatus as AccessStatus

class CydatoLimitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CydatoLimitResponse>() {
    /**
     * The order fixes the indices selectName returns (availableLimits 0, webviewUrl 1,
     * webviewCabinetMarketUrl 2, userStatus 3, limitStatus 4), and the when branches depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availableLimits",
        "webviewUrl", "webviewCabinetMarketUrl", "userStatus", "limitStatus")

    /**
     * Builds the Map<String, CydatoAvailableLimitStatusResponse> type at runtime, so each map
     * value goes through the adapter Moshi resolves for that class.
     */
    private val availableLimitsAdapter:
            JsonAdapter<Map<String, CydatoAvailableLimitStatusResponse>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            CydatoAvailableLimitStatusResponse::class.java), emptySet(), "availableLimits")

    /**
     * Shared by webviewUrl and limitStatus, the two required string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cydatoUrl")

    /**
     * Uses the same lookup as stringAdapter but is typed nullable, so webviewCabinetMarketUrl gets
     * no null check.
     */
    private val cydatoCabinetUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cydatoCabinetUrl")

    private val userStatusAdapter: JsonAdapter<AccessStatus> =
        moshi.adapter(AccessStatus::class.java, emptySet(), "userStatus")

    override fun fromJson(reader: JsonReader): CydatoLimitResponse {
        var availableLimits: Map<String, CydatoAvailableLimitStatusResponse>? = null
        var cydatoUrl: String? = null
        var cydatoCabinetUrl: String? = null
        var userStatus: AccessStatus? = null
        var limitStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an absent key and a JSON null both leave
                // availableLimits null.
                0 -> availableLimits = availableLimitsAdapter.fromJson(reader)
                1 -> {
                    cydatoUrl = stringAdapter.fromJson(reader)
                    // A present key whose value is null fails here; an absent key fails only at
                    // construction below.
                    cydatoUrl ?: throw Util.unexpectedNull("cydatoUrl",
                        "webviewUrl", reader)
                }
                2 -> cydatoCabinetUrl = cydatoCabinetUrlAdapter.fromJson(reader)
                3 -> {
                    userStatus = userStatusAdapter.fromJson(reader)
                    userStatus ?: throw Util.unexpectedNull("userStatus",
                        "userStatus", reader)
                }
                4 -> {
                    limitStatus = stringAdapter.fromJson(reader)
                    limitStatus ?: throw Util.unexpectedNull("limitStatus",
                        "limitStatus", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field fails with missingProperty if its key never appeared, while the two
        // optional fields pass through as null. If a key repeats, its last value wins.
        return CydatoLimitResponse(
            availableLimits = availableLimits,
            cydatoUrl = cydatoUrl ?: throw Util.missingProperty("cydatoUrl",
                "webviewUrl", reader),
            cydatoCabinetUrl = cydatoCabinetUrl,
            userStatus = userStatus ?: throw Util.missingProperty("userStatus",
                "userStatus", reader),
            limitStatus = limitStatus ?: throw Util.missingProperty("limitStatus", "limitStatus",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CydatoLimitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named, but how a null in the optional fields appears depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("availableLimits")
        availableLimitsAdapter.toJson(writer, value_.availableLimits)
        writer.name("webviewUrl")
        stringAdapter.toJson(writer, value_.cydatoUrl)
        writer.name("webviewCabinetMarketUrl")
        cydatoCabinetUrlAdapter.toJson(writer, value_.cydatoCabinetUrl)
        writer.name("userStatus")
        userStatusAdapter.toJson(writer, value_.userStatus)
        writer.name("limitStatus")
        stringAdapter.toJson(writer, value_.limitStatus)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for "CydatoLimitResponse", and 1
     * for ')'.
     */
    override fun toString(): String = buildString(capacity = 41) {
        append("GeneratedJsonAdapter(").append("CydatoLimitResponse").append(')')
    }
}
