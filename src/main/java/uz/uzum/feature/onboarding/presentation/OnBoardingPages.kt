package uz.uzum.feature.onboarding.presentation

import android.os.Build
import model.PermissionItem
import permission.PermissionGroup
import uz.uzum.app.R

/**
 * The onboarding's pages: one step per permission group that the finishing request-permissions link names (geo,
 * and notifications from API 33, where they became a runtime permission). The tree names no slide content, so
 * there are no slides and the onboarding opens on its first step.
 */
fun onBoardingPages(sdkInt: Int = Build.VERSION.SDK_INT): OnBoardingViewModel.Pages {
    val geo = PermissionItem(
        "geo", PermissionGroup.Geo, R.string.onboarding_geo_title, R.drawable.ic_geo_location_fill,
        R.string.onboarding_allow, R.string.onboarding_skip,
    )
    val notification = PermissionItem(
        "push", PermissionGroup.Notification, R.string.onboarding_notification_title,
        R.drawable.ic_notifications_megaphone, R.string.onboarding_allow, R.string.onboarding_skip,
    )
    val steps = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) listOf(geo, notification) else listOf(geo)
    return OnBoardingViewModel.Pages(emptyList(), steps)
}
