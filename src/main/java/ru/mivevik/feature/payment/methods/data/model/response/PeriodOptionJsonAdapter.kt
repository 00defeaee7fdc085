/*
 * Converts PeriodOption to and from JSON with Moshi, one field at a time. The constructor gets one
 * delegate adapter per value type from the given Moshi instance. fromJson matches each key against
 * options by index, keeps each value in a local, and builds PeriodOption only after the object is
 * closed. toJson writes all thirteen keys in a fixed order and passes null values on to the
 * delegates.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PeriodOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeriodOption>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so adding or
     * reordering a key means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "installmentPlanId", "title",
        "totalPrice", "monthlyPayment", "availableBalance", "webview", "firstPaymentDate", "description",
        "info", "toggleValue", "subtitle", "months")

    /**
     * The last argument is only the property name Moshi uses in messages about this delegate, so
     * shared delegates below are named after their first user.
     */
    private val statusAdapter: JsonAdapter<PeriodOption.Status?> =
        moshi.adapter(PeriodOption.Status::class.java, emptySet(), "status")

    /**
     * This one delegate serves installmentPlanId, webview, toggleValue and subtitle.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "installmentPlanId")

    /**
     * Although it is typed non-null, the String delegate still returns null for a JSON null, which
     * is why fromJson checks its result.
     */
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null becomes null instead of failing as a
     * primitive int would. The delegate is shared by totalPrice, monthlyPayment, availableBalance
     * and months.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalPrice")

    /**
     * The boxed Long type lets firstPaymentDate accept JSON null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "firstPaymentDate")

    private val descriptionAdapter:
            JsonAdapter<PeriodOption.Description?> =
        moshi.adapter(PeriodOption.Description::class.java, emptySet(), "description")

    private val infoAdapter: JsonAdapter<PeriodOption.Info?> =
        moshi.adapter(PeriodOption.Info::class.java, emptySet(), "info")

    /**
     * Each local starts as null, so an absent key leaves its property null, and a repeated key
     * keeps the last value read.
     */
    public override fun fromJson(reader: JsonReader): PeriodOption {
        var status: PeriodOption.Status? = null
        var installmentPlanId: String? = null
        var title: String? = null
        var totalPrice: Int? = null
        var monthlyPayment: Int? = null
        var availableBalance: Int? = null
        var webview: String? = null
        var firstPaymentDate: Long? = null
        var description: PeriodOption.Description? = null
        var info: PeriodOption.Info? = null
        var toggleValue: String? = null
        var subtitle: String? = null
        var months: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name that is not in options.
            when (reader.selectName(this.options)) {
                0 -> status = this.statusAdapter.fromJson(reader)
                1 -> installmentPlanId = this.stringAdapter.fromJson(reader)
                // An explicit null title fails here at once. A title that is absent is caught only
                // when the object is built.
                2 -> title = this.titleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                3 -> totalPrice = this.intAdapter.fromJson(reader)
                4 -> monthlyPayment = this.intAdapter.fromJson(reader)
                5 -> availableBalance = this.intAdapter.fromJson(reader)
                6 -> webview = this.stringAdapter.fromJson(reader)
                7 -> firstPaymentDate = this.longAdapter.fromJson(reader)
                8 -> description = this.descriptionAdapter.fromJson(reader)
                9 -> info = this.infoAdapter.fromJson(reader)
                10 -> toggleValue = this.stringAdapter.fromJson(reader)
                11 -> subtitle = this.stringAdapter.fromJson(reader)
                12 -> months = this.intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Title is checked here, after endObject. For example, {"status":"AVAILABLE"} reaches this
        // point with title still null and throws missingProperty for title.
        return PeriodOption(
            status = status,
            installmentPlanId = installmentPlanId,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            totalPrice = totalPrice,
            monthlyPayment = monthlyPayment,
            availableBalance = availableBalance,
            webview = webview,
            firstPaymentDate = firstPaymentDate,
            description = description,
            info = info,
            toggleValue = toggleValue,
            subtitle = subtitle,
            months = months,
        )
    }

    /**
     * A null value throws instead of writing JSON null. Callers who need nullable output wrap the
     * adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, `value`: PeriodOption?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of these writes sets the key order of the output. Whether null fields appear
        // depends on the writer's null settings.
        writer.beginObject()
        writer.name("status")
        this.statusAdapter.toJson(writer, `value`.status)
        writer.name("installmentPlanId")
        this.stringAdapter.toJson(writer, `value`.installmentPlanId)
        writer.name("title")
        this.titleAdapter.toJson(writer, `value`.title)
        writer.name("totalPrice")
        this.intAdapter.toJson(writer, `value`.totalPrice)
        writer.name("monthlyPayment")
        this.intAdapter.toJson(writer, `value`.monthlyPayment)
        writer.name("availableBalance")
        this.intAdapter.toJson(writer, `value`.availableBalance)
        writer.name("webview")
        this.stringAdapter.toJson(writer, `value`.webview)
        writer.name("firstPaymentDate")
        this.longAdapter.toJson(writer, `value`.firstPaymentDate)
        writer.name("description")
        this.descriptionAdapter.toJson(writer, `value`.description)
        writer.name("info")
        this.infoAdapter.toJson(writer, `value`.info)
        writer.name("toggleValue")
        this.stringAdapter.toJson(writer, `value`.toggleValue)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, `value`.subtitle)
        writer.name("months")
        this.intAdapter.toJson(writer, `value`.months)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for "PeriodOption"
     * and 1 for ")".
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PeriodOption").append(')')
    }
}
