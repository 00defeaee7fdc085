/*
 * Converts the limit reply between JSON and CydatoLimitResponse with Moshi. fromJson walks the
 * object once, matches each key against options, and hands the value to that field's delegate
 * adapter. After the loop it checks that the three required fields arrived. Delegate adapters are
 * fetched once in the constructor from the given Moshi and reused on every call, and toJson writes
 * the four keys back in a fixed order.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import installment.model.LimitStatus
import installment.model.UserStatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import uz.uzum.feature.installment.promo.popup.data.model.CydatoLimitResponse.CydatoAvailableLimits

class CydatoLimitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CydatoLimitResponse>() {

    /**
     * The JSON key is "webviewUrl" with a lower-case v, unlike the property webViewUrl, so only
     * that exact spelling matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "webviewUrl",
        "userStatus",
        "limitStatus",
        "availableLimits"
    )

    private val webViewUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "webViewUrl")

    private val userStatusAdapter: JsonAdapter<UserStatus> =
        moshi.adapter(UserStatus::class.java, emptySet(), "userStatus")

    private val limitStatusAdapter: JsonAdapter<LimitStatus?> =
        moshi.adapter(LimitStatus::class.java, emptySet(), "limitStatus")

    /**
     * The map key is the JSON object name, and each value goes through the CydatoAvailableLimits
     * adapter. An empty object gives an empty map, which passes the non-null check below.
     */
    private val availableLimitsAdapter: JsonAdapter<Map<String, CydatoAvailableLimits>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                CydatoAvailableLimits::class.java
            ),
            emptySet(),
            "availableLimits"
        )

    override fun fromJson(reader: JsonReader): CydatoLimitResponse {
        // Fields start null so that a missing key can be detected after the loop; a repeated key
        // overwrites the earlier value.
        var webViewUrl: String? = null
        var userStatus: UserStatus? = null
        var limitStatus: LimitStatus? = null
        var availableLimits: Map<String, CydatoAvailableLimits>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other key.
            when (reader.selectName(options)) {
                INDEX_WEBVIEW_URL -> {
                    // A null result throws through unexpectedNull, whose message names the
                    // property, the JSON key and the reader path.
                    webViewUrl = webViewUrlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "webViewUrl",
                            "webviewUrl",
                            reader
                        )
                }

                INDEX_USER_STATUS -> {
                    userStatus = userStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userStatus",
                            "userStatus",
                            reader
                        )
                }

                INDEX_LIMIT_STATUS -> {
                    // Unlike the other fields, a null result is kept here, and an absent key also
                    // leaves limitStatus null.
                    limitStatus = limitStatusAdapter.fromJson(reader)
                }

                INDEX_AVAILABLE_LIMITS -> {
                    availableLimits = availableLimitsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availableLimits",
                            "availableLimits",
                            reader
                        )
                }

                -1 -> {
                    // On -1 the name is still unread, so the name and then its value are skipped
                    // to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required fields that are still null were never seen, so missingProperty throws; an
        // object with only userStatus and availableLimits fails on webViewUrl.
        return CydatoLimitResponse(
            webViewUrl = webViewUrl
                ?: throw Util.missingProperty(
                    "webViewUrl",
                    "webviewUrl",
                    reader
                ),
            userStatus = userStatus
                ?: throw Util.missingProperty(
                    "userStatus",
                    "userStatus",
                    reader
                ),
            limitStatus = limitStatus,
            availableLimits = availableLimits
                ?: throw Util.missingProperty(
                    "availableLimits",
                    "availableLimits",
                    reader
                ),
        )
    }

    /**
     * Writes under the JSON names, so webViewUrl goes out as webviewUrl and fromJson can read the
     * result back.
     */
    override fun toJson(writer: JsonWriter, value_: CydatoLimitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webviewUrl")
        webViewUrlAdapter.toJson(writer, value_.webViewUrl)
        writer.name("userStatus")
        userStatusAdapter.toJson(writer, value_.userStatus)
        writer.name("limitStatus")
        limitStatusAdapter.toJson(writer, value_.limitStatus)
        writer.name("availableLimits")
        availableLimitsAdapter.toJson(writer, value_.availableLimits)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CydatoLimitResponse)"

    /**
     * These are positions in options; reordering Options.of without updating them sends values to
     * the wrong fields.
     */
    private companion object {
        private const val INDEX_WEBVIEW_URL = 0
        private const val INDEX_USER_STATUS = 1
        private const val INDEX_LIMIT_STATUS = 2
        private const val INDEX_AVAILABLE_LIMITS = 3
    }
}
