package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model of a request carrying one required, non-null address string.
 */
@JsonClass(generateAdapter = true)
class SelectAddressByAddressRequestBody(
    @Json(name = "address")
    val address: String
)
