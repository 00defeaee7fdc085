/*
 * Sends a group's grant state to the mobile-actions API, then saves it under the group's key in
 * the store's preferences, which PermissionStateChecker later compares with the current grant.
 */
package app.permission.state

import app.mobileactions.api.MobileActionsApi
import permission.PermissionChecker
import permission.PermissionGroup
import uz.uzum.feature.systempermissions.api.model.PermissionStatusRequest

class PermissionStateSetterImpl(
    private val api: MobileActionsApi,
    private val store: PermissionChecker
) : PermissionStateSetter {
    override suspend fun setState(permission: PermissionGroup, granted: Boolean) {
        // Only Geo has a request code; any other group returns here, so nothing is sent or saved
        // for it.
        val code = when (permission) {
            PermissionGroup.Geo -> PermissionStatusRequest.PermissionCode.Geo
            else -> null
        } ?: return
        val action = if (granted) PermissionStatusRequest.PermissionAction.Approve
        else PermissionStatusRequest.PermissionAction.Reject

        api.mobileActions(PermissionStatusRequest(code, action))

        // The value is saved only after mobileActions returns; if that call throws, the old
        // preference stays, so the checker still sees the difference.
        store.preferences.edit().apply { putBoolean(permission.key, granted).apply() }
    }
}
