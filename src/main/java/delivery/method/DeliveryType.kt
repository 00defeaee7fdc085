/*
 * Enumerates four delivery methods; the annotation asks Moshi not to generate an adapter.
 */
package delivery.method

import com.squareup.moshi.JsonClass

/**
 * Методы доставки
 *
 */
@JsonClass(generateAdapter = false)
enum class DeliveryType {
    COURIER,
    DELIVERY_POINT,
    POSTAMAT,
    RUSSIAN_POST,
}
