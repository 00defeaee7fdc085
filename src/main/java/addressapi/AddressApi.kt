package addressapi

import retrofit2.http.Body
import retrofit2.http.POST
import uz.uzum.feature.select.address.data.model.SelectAddressByAddressRequestBody
import uz.uzum.feature.select.address.data.model.SelectAddressByLatLngRequestBody
import uz.uzum.feature.select.address.data.model.SelectAddressResponse

/** Address lookup for courier delivery: by the typed address or by a point on the map. */
interface AddressApi {
    @POST("address/select/by-address")
    suspend fun selectByAddress(@Body body: SelectAddressByAddressRequestBody): SelectAddressResponse

    @POST("address/select/by-coordinates")
    suspend fun selectByLatLng(@Body body: SelectAddressByLatLngRequestBody): SelectAddressResponse
}
