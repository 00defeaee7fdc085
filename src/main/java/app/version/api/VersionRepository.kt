/*
 * Implements VersionApi by passing fetchVersion straight to VersionRemoteSource with the same
 * header, with no caching or error handling.
 */
package app.version.api

import com.caltetix.android.data_classes.VersionResponsePayload
import remote.VersionRemoteSource

class VersionRepository(private val remoteSource: VersionRemoteSource) : VersionApi {

    override suspend fun fetchVersion(header: String): VersionResponsePayload {
        return remoteSource.fetchVersion(header)
    }
}
