package app.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentMethod {
    /**
     * Serialized as "cydato"; renaming the constant keeps the JSON value.
     */
    @Json(name = "cydato")
    CYDATO,
}
