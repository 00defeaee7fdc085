/*
 * Reports a permission group being enabled or disabled, tagged with the screen area whose
 * analyticsValue string is sent.
 */
package permission.analytics

import permission.PermissionGroup

public interface PermissionEventTracker {
    public fun trackPermissionEvent(
        space: WidgetSpace,
        permissionGroup: PermissionGroup,
        enabled: Boolean
    )

    public enum class WidgetSpace(public val analyticsValue: String) {
        OnBoarding("ONBOARDING"),
        Main("MAIN"),
        DeliveryPointsMap("DELIVERY_POINTS"),
        CourierAddressMap("COURIER_ADDRESS_MAP"),
    }
}
