/*
 * Payment states that Moshi maps to and from the JSON strings PAID and WAITING.
 */
package payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentStatus {
    @Json(name = "PAID") PAID,
    @Json(name = "WAITING") WAITING,
}
