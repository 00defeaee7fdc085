package app.permission.state

import app.mobileactions.api.MobileActionsApi
import push.PushSettings

class PermissionSyncerImpl(private val repository: MobileActionsApi) : PermissionSyncer, PushSettings {
    /**
     * The loaded result is discarded; only the call's side effects matter.
     */
    override suspend fun refresh() { repository.mergeMobileActions(Any()) }

    // The stored permission and push states go to the back end the same way.
    override suspend fun sync() = refresh()
}
