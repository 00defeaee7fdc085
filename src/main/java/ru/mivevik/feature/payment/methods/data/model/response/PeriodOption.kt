/*
 * Models one period option of a payment-methods response as a data class that Moshi maps to and
 * from JSON, with nested Description, Info and Status types. Each property is read from the JSON
 * key named in its @Json annotation. Only title is non-null, plus text and link in Description and
 * title and text in Info, so those are the keys a parsed object must carry. Every other field may
 * be absent or null.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi loads the adapter class named after this type,
 * PeriodOptionJsonAdapter, instead of building one by reflection.
 */
@JsonClass(generateAdapter = true)
public data class PeriodOption(
    @Json(name = "status")
    public val status: Status?,
    @Json(name = "installmentPlanId")
    public val installmentPlanId: String?,
    @Json(name = "title")
    public val title: String,
    @Json(name = "totalPrice")
    public val totalPrice: Int?,
    @Json(name = "monthlyPayment")
    public val monthlyPayment: Int?,
    @Json(name = "availableBalance")
    public val availableBalance: Int?,
    @Json(name = "webview")
    public val webview: String?,
    @Json(name = "firstPaymentDate")
    public val firstPaymentDate: Long?,
    @Json(name = "description")
    public val description: Description?,
    @Json(name = "info")
    public val info: Info?,
    @Json(name = "toggleValue")
    public val toggleValue: String?,
    @Json(name = "subtitle")
    public val subtitle: String?,
    @Json(name = "months")
    public val months: Int?,
) {
    @JsonClass(generateAdapter = true)
    public data class Description(
        @Json(name = "text")
        public val text: String,
        @Json(name = "link")
        public val link: String,
    )

    @JsonClass(generateAdapter = true)
    public data class Info(
        @Json(name = "title")
        public val title: String,
        @Json(name = "text")
        public val text: String,
    )

    @JsonClass(generateAdapter = false)
    public enum class Status {
        @Json(name = "AVAILABLE")
        Available,

        @Json(name = "UNAVAILABLE")
        Unavailable,

        @Json(name = "LIMIT_EXCEEDED")
        LimitExceeded,

        @Json(name = "BLOCKED")
        Blocked,

        @Json(name = "INSUFFICIENT_FUNDS")
        InsufficientFunds,
    }
}
