/*
 * Two Retrofit POST calls resolve an address, one from a coordinate body and one from a text body.
 * Both suspend and return the same SelectAddressResponse, so callers handle either lookup alike.
 */
package addressapi

import retrofit2.http.Body
import retrofit2.http.POST
import uz.uzum.feature.select.address.data.model.SelectAddressByAddressRequestBody
import uz.uzum.feature.select.address.data.model.SelectAddressByLatLngRequestBody
import uz.uzum.feature.select.address.data.model.SelectAddressResponse

/** Looks a delivery address up by map point or by its text. */
interface AddressApi {
    @POST("address/by-location")
    suspend fun selectByLatLng(@Body body: SelectAddressByLatLngRequestBody): SelectAddressResponse

    @POST("address/by-address")
    suspend fun selectByAddress(@Body body: SelectAddressByAddressRequestBody): SelectAddressResponse
}
