/*
 * Reads and writes PaymentParams, whose three properties are all optional. fromJson therefore has
 * no required-key checks, and an empty object {} yields all nulls. Each key is matched by its
 * index in jsonOptions and handed to a per-type adapter built once in the constructor. toJson
 * writes the keys back in the same order.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import paymentstatus.CartCharacteristic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentParams>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("availableBalance", "userStatus", "periodOptions")

    /**
     * Asks for the boxed Integer type rather than primitive int, matching the nullable Int?
     * property.
     */
    private val availableBalanceAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "availableBalance",
    )
    private val userStatusAdapter: JsonAdapter<CartCharacteristic> = moshi.adapter(
        CartCharacteristic::class.java,
        emptySet(),
        "userStatus",
    )
    private val periodOptionsAdapter: JsonAdapter<List<PeriodOption>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PeriodOption::class.java),
        emptySet(),
        "periodOptions",
    )

    override fun fromJson(reader: JsonReader): PaymentParams {
        var availableBalance: Int? = null
        var userStatus: CartCharacteristic? = null
        var periodOptions: List<PeriodOption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. For example,
            // {"availableBalance":500,"bonus":true} gives availableBalance 500 and leaves
            // userStatus and periodOptions null.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> availableBalance = availableBalanceAdapter.fromJson(reader)
                1 -> userStatus = userStatusAdapter.fromJson(reader)
                2 -> periodOptions = periodOptionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PaymentParams(
            availableBalance = availableBalance,
            userStatus = userStatus,
            periodOptions = periodOptions,
        )
    }
    /**
     * Rejects a null params object. All three keys are named even when their values are null.
     */
    override fun toJson(writer: JsonWriter, params: PaymentParams?) {
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableBalance")
        availableBalanceAdapter.toJson(writer, params.availableBalance)
        writer.name("userStatus")
        userStatusAdapter.toJson(writer, params.userStatus)
        writer.name("periodOptions")
        periodOptionsAdapter.toJson(writer, params.periodOptions)
        writer.endObject()
    }
    /**
     * Capacity 35 is the length of the label.
     */
    override fun toString() = buildString(35) { append("GeneratedJsonAdapter(PaymentParams)") }
}
