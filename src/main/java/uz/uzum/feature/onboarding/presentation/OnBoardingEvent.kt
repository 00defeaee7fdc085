/*
 * Events the onboarding screen sends: a page or next click, a dismissal, and a permission group
 * that was requested or denied.
 */
package uz.uzum.feature.onboarding.presentation

import model.OnBoardingPage
import permission.PermissionGroup

sealed class OnBoardingEvent {
    /** A page was shown. */
    class ItemClick(val item: OnBoardingPage) : OnBoardingEvent()

    object NextClick : OnBoardingEvent()

    object Dismiss : OnBoardingEvent()

    class PermissionRequest(val permissionGroup: PermissionGroup) : OnBoardingEvent()

    class PermissionDenied(val permissionGroup: PermissionGroup) : OnBoardingEvent()
}
