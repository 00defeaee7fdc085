/*
 * Reads and writes CydatoPaymentStatusResponse as a JSON object whose only known key is state.
 * fromJson keeps the decoded enum in a local and builds the response after endObject, so other
 * keys may come before or after state. The enum itself is decoded by the adapter Moshi supplies
 * for CydatoPaymentState, which reads the @Json names on its constants.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.mivevik.feature.payment.methods.data.model.response.CydatoPaymentStatusResponse.CydatoPaymentState

class CydatoPaymentStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CydatoPaymentStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "state"
    )

    private val stateAdapter: JsonAdapter<CydatoPaymentState> =
        moshi.adapter(
            CydatoPaymentState::class.java,
            kotlin.collections.emptySet(),
            "state"
        )

    override fun fromJson(reader: JsonReader): CydatoPaymentStatusResponse {
        reader.beginObject()
        var state: CydatoPaymentState? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for state fails here, and an absent state fails at
                    // construction, so a returned response always carries a state.
                    state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "state",
                        "state",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CydatoPaymentStatusResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CydatoPaymentStatusResponse?) {
        // Null input is refused rather than written as JSON null; callers that need null written
        // wrap the adapter with nullSafe.
        value ?: throw NullPointerException(
            """value_ was null! Wrap in .nullSafe() to write nullable values."""
        )
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("CydatoPaymentStatusResponse")
        append(')')
    }
}
