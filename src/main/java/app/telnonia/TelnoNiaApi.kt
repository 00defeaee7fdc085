/*
 * Retrofit interface with one suspending POST to the relative path modal-block/disable, sending no
 * body and returning nothing.
 */
package app.telnonia

import retrofit2.http.POST

interface TelnoNiaApi {

    @POST("modal-block/disable")
    suspend fun disableTelnoNia()

}
