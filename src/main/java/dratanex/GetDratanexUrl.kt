/*
 * Builds the dratanex web address plus an auth cookie. The configured service URI gets
 * is-webview=true, the id from userIdProvider as an extra path segment, and lat and lon from the
 * current location; each of the last two is skipped when its source yields null.
 */
package dratanex

import android.net.Uri
import app.auth3.StringProvider
import app.language.LanguageProvider
import location.domain.CurrentLocationSource
import app.checkout.config.ApiConfigProvider

class GetDratanexUrl(
    private val accessTokenProvider: StringProvider,
    private val userIdProvider: LanguageProvider,
    private val baseUrlProvider: ApiConfigProvider,
    private val geoLocationProvider: CurrentLocationSource
) {
    data class DratanexUrlWithAuth(val destinationUrl: Uri, val cookies: List<String>)

    suspend fun getDratanexUrl(): DratanexUrlWithAuth {
        val destinationUrl = baseUrlProvider.invoke().services.dratanex.buildUpon().appendQueryParameter("is-webview", "true")
            .also { builder ->
                userIdProvider.invoke()?.id?.also { userId ->
                    builder.appendPath(userId)
                }
            }.also { builder ->
                geoLocationProvider.requestLocation()?.also {
                    builder
                        .appendQueryParameter("lat", it.latitude.toString())
                        .appendQueryParameter("lon", it.longitude.toString())
                }
            }
            .build()
        /**
         * Strips a leading "Bearer " so the cookie holds the bare token; for example "Bearer abc"
         * gives "access_token=abc; path=/".
         */
        val cookies = listOf("access_token=${accessTokenProvider.invoke().removePrefix("Bearer ")}; path=/")
        return DratanexUrlWithAuth(destinationUrl, cookies)
    }
}
