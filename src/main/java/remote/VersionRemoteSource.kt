package remote

import com.caltetix.android.data_classes.VersionResponsePayload

/** Where the app version's status comes from; VersionRepository hands its calls on to it. */
interface VersionRemoteSource {
    suspend fun fetchVersion(header: String): VersionResponsePayload
}
