/*
 * Suspending contract for fetching the version payload for a given header string.
 */
package app.version.api

import com.caltetix.android.data_classes.VersionResponsePayload

interface VersionApi {

    suspend fun fetchVersion(header: String): VersionResponsePayload
}
