/*
 * Lists the payment methods. Each @Json name maps a JSON string to a constant, and value repeats
 * the same string, so the two must match.
 */
package data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentMethod(val value: String) {
    @Json(name = "card")
    CARD("card"),

    @Json(name = "dolyame")
    DOLYAME("dolyame"),

    @Json(name = "post-paid")
    POST_PAID("post-paid"),

    @Json(name = "uzum-checkout")
    UZUMCHECKOUT("uzum-checkout"),

    @Json(name = "my-uz-card")
    UZCARD("my-uz-card"),

    @Json(name = "uzumCydato")
    UZUM_CYDATO("uzumCydato")
}
