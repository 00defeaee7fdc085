/*
 * Network calls for AltCraft push tracking: a plain fetch and redirect resolution.
 */
package app.pushservice.altcraft

import android.net.Uri
import retrofit2.http.Url

interface AltCraftApi {
    suspend fun fetch(uri: Uri)
    suspend fun redirect(@Url uri: Uri): Uri
}
