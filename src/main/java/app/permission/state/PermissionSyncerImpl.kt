/*
 * Refreshes by calling mergeMobileActions on the API with a bare Any() argument.
 */
package app.permission.state

import app.mobileactions.api.MobileActionsApi

class PermissionSyncerImpl(private val repository: MobileActionsApi) : PermissionSyncer {
    override suspend fun refresh() { repository.mergeMobileActions(Any()) }
}
