/*
 * Maps each onboarding UI event to view-model actions and analytics calls. On the slides, a next
 * click either finishes onboarding when there are no permission pages or switches to the first
 * permission step. Permission requests and denials advance the flow through the view model and
 * send tracking events. Unmatched events are ignored.
 */
package uz.uzum.feature.onboarding.presentation

import android.os.Build
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permission.PermissionGroup
import tracking.DismissEvent
import tracking.GeoRequest
import tracking.ItemClickEvent
import tracking.NotificationRequest
import tracking.PermissionActivated
import util.trackEvent

class OnboardingEventHandler(
    private val viewModel: OnBoardingViewModel,
) : (OnBoardingEvent) -> Unit {
    override fun invoke(event: OnBoardingEvent) {

        val tracker = viewModel.analytics

        when (event) {
            is OnBoardingEvent.ItemClick -> trackEvent(
                tracker.eventSender,
                ItemClickEvent(event.item.idOrThrow)
            )

            is OnBoardingEvent.NextClick -> {
                // Both branches need the Slides state, so a next click in any other state does
                // nothing.
                if (viewModel.stateFlow.value is OnBoardingState.Slides && viewModel.pages.permissionsItems.isEmpty()) {
                    viewModel.viewModelScope.launch {
                        viewModel.finishOnboarding()
                    }
                } else if (viewModel.stateFlow.value is OnBoardingState.Slides) {
                    // first() cannot throw here because the empty-list case was taken by the
                    // branch above.
                    viewModel.stateFlow.value =
                        OnBoardingState.PermissionStep(viewModel.pages.permissionsItems.first())
                }
            }

            is OnBoardingEvent.PermissionDenied -> {
                // The slide advances first. A denial is then tracked for Geo, and for Notification
                // only on API 33+, while any other group is not tracked.
                viewModel.nextSlide()
                when {
                    event.permissionGroup == PermissionGroup.Geo -> {
                        trackEvent(tracker.eventSender, GeoRequest)
                    }

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && event.permissionGroup == PermissionGroup.Notification -> {
                        trackEvent(tracker.eventSender, NotificationRequest)
                    }
                }
            }

            is OnBoardingEvent.Dismiss -> trackEvent(tracker.eventSender, DismissEvent())
            is OnBoardingEvent.PermissionRequest -> {
                // onPermissionRequest runs asynchronously, so the tracking below is sent without
                // waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.onPermissionRequest(event)
                }

                // The else branch returns from invoke, so nothing is tracked for it. For example,
                // Notification on API 32 sends no event, while Geo sends ACTIVATE_GEO.
                val action = when {
                    event.permissionGroup == PermissionGroup.Geo -> "ACTIVATE_GEO"
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && event.permissionGroup == PermissionGroup.Notification -> "ACTIVATE_PUSH"
                    else -> return
                }
                trackEvent(tracker.eventSender, PermissionActivated(action))
            }
            else -> Unit
        }
    }
}
