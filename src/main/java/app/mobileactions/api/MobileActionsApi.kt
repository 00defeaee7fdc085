/*
 * Retrofit interface with two suspending POSTs: one sends a permission status request, and the
 * merge call accepts any body; neither returns content.
 */
package app.mobileactions.api

import retrofit2.http.Body
import retrofit2.http.POST
import uz.uzum.feature.systempermissions.api.model.PermissionStatusRequest

interface MobileActionsApi {

    @POST("main/mobile-actions")
    suspend fun mobileActions(@Body request: PermissionStatusRequest): Unit

    @POST("main/mobile-actions/merge")
    suspend fun mergeMobileActions(@Body body: Any): Unit
}
