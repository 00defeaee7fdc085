/*
 * Converts one payment option between JSON and PaymentMethodResponse, with one adapter per
 * property held as a field and reused on every call. fromJson matches each key against
 * jsonOptions, dispatches by index to the matching adapter, and assembles the object only after
 * the closing brace. Only title is checked for absence or null. toJson writes all eleven keys in
 * the same order as jsonOptions, through the same adapters that read them.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import paymentstatus.PaymentState
import data.payment.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentMethodResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodResponse>() {
    /**
     * selectName returns the position in this list, so the order of these eleven names must match
     * the numbered branches in fromJson. "value" at index 7 is paymentType.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "title", "description", "blockDescription", "detailsLink", "checkMarks",
        "state", "stateDetails", "value", "params", "motivations", "predictionMatchOrderId",
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )
    /**
     * This adapter is shared by description, blockDescription, detailsLink and
     * predictionMatchOrderId, which are all nullable strings. title has its own adapter of the
     * same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )
    private val checkMarksAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "checkmarks",
    )
    private val stateAdapter: JsonAdapter<PaymentState> = moshi.adapter(
        PaymentState::class.java,
        emptySet(),
        "state",
    )
    private val stateDetailsAdapter: JsonAdapter<StateDetails> = moshi.adapter(
        StateDetails::class.java,
        emptySet(),
        "stateDetails",
    )
    private val paymentTypeAdapter: JsonAdapter<PaymentMethod> = moshi.adapter(
        PaymentMethod::class.java,
        emptySet(),
        "paymentType",
    )
    private val paramsAdapter: JsonAdapter<PaymentParams> = moshi.adapter(
        PaymentParams::class.java,
        emptySet(),
        "params",
    )
    private val motivationsAdapter: JsonAdapter<List<Motivation>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Motivation::class.java),
        emptySet(),
        "motivations",
    )

    /**
     * For the optional properties, an absent key and an explicit JSON null both leave the local
     * null. title is checked twice: once when it is read and once after the loop.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodResponse {
        var title: String? = null
        var description: String? = null
        var blockDescription: String? = null
        var detailsLink: String? = null
        var checkmarks: List<String>? = null
        var state: PaymentState? = null
        var stateDetails: StateDetails? = null
        var paymentType: PaymentMethod? = null
        var params: PaymentParams? = null
        var motivations: List<Motivation>? = null
        var predictionMatchOrderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in jsonOptions yields -1, and both its name and value are skipped so the
            // reader stays on the next name. A repeated known key overwrites the earlier value.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For {"title": null} this throws at once with an unexpected-null error. For an
                // object with no "title", the loop ends normally and the missing-property check
                // below throws.
                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                1 -> description = stringAdapter.fromJson(reader)
                2 -> blockDescription = stringAdapter.fromJson(reader)
                3 -> detailsLink = stringAdapter.fromJson(reader)
                4 -> checkmarks = checkMarksAdapter.fromJson(reader)
                // Nested objects and lists are parsed by their own adapters, so malformed state,
                // stateDetails, params or motivations values fail inside those adapters and
                // propagate from here.
                5 -> state = stateAdapter.fromJson(reader)
                6 -> stateDetails = stateDetailsAdapter.fromJson(reader)
                7 -> paymentType = paymentTypeAdapter.fromJson(reader)
                8 -> params = paramsAdapter.fromJson(reader)
                9 -> motivations = motivationsAdapter.fromJson(reader)
                10 -> predictionMatchOrderId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"title":"Card","extra":1} gives title "Card", skips "extra", and leaves the
        // other ten properties null.
        return PaymentMethodResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            blockDescription = blockDescription,
            detailsLink = detailsLink,
            checkmarks = checkmarks,
            state = state,
            stateDetails = stateDetails,
            paymentType = paymentType,
            params = params,
            motivations = motivations,
            predictionMatchOrderId = predictionMatchOrderId,
        )
    }

    /**
     * A null response throws. Every key is named even when its value is null, and how that null is
     * emitted is left to the adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, response: PaymentMethodResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, response.title)
        writer.name("description")
        stringAdapter.toJson(writer, response.description)
        writer.name("blockDescription")
        stringAdapter.toJson(writer, response.blockDescription)
        writer.name("detailsLink")
        stringAdapter.toJson(writer, response.detailsLink)
        writer.name("checkMarks")
        checkMarksAdapter.toJson(writer, response.checkmarks)
        writer.name("state")
        stateAdapter.toJson(writer, response.state)
        writer.name("stateDetails")
        stateDetailsAdapter.toJson(writer, response.stateDetails)
        // The property paymentType is written back under "value", mirroring index 7 of
        // jsonOptions.
        writer.name("value")
        paymentTypeAdapter.toJson(writer, response.paymentType)
        writer.name("params")
        paramsAdapter.toJson(writer, response.params)
        writer.name("motivations")
        motivationsAdapter.toJson(writer, response.motivations)
        writer.name("predictionMatchOrderId")
        stringAdapter.toJson(writer, response.predictionMatchOrderId)
        writer.endObject()
    }
    /**
     * Capacity 43 is the exact length of the label.
     */
    override fun toString() = buildString(43) { append("GeneratedJsonAdapter(PaymentMethodResponse)") }
}
