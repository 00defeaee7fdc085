package uz.uzum.feature.onboarding.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permission.state.PermissionStateSetter
import events.EventTarget
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.PagerItem
import model.PermissionItem
import permission.PermissionGroup
import permission.analytics.PermissionEventTracker

/**
 * The onboarding: its slides, then one step per permission group. A permission request is handed
 * to the screen through [events]; when the last step is done, [effects] tells the screen to
 * finish.
 */
class OnBoardingViewModel(
    val pages: Pages,
    val analytics: Analytics,
    val resourceProvider: PermissionEventTracker,
    private val permissionSetter: PermissionStateSetter,
) : ViewModel() {

    class Pages(val slides: List<PagerItem>, val permissionsItems: List<PermissionItem>)

    class Analytics(val eventSender: EventTarget)

    /** The permissions the screen should ask the system for. */
    class PermissionEvent(val permissions: List<String>)

    // Without slides the onboarding opens on its first permission step.
    val stateFlow = MutableStateFlow<OnBoardingState>(
        if (pages.slides.isEmpty() && pages.permissionsItems.isNotEmpty()) OnBoardingState.PermissionStep(pages.permissionsItems.first())
        else OnBoardingState.Slides(pages.slides)
    )
    val stateHolder: StateFlow<OnBoardingState> = stateFlow

    val events = MutableSharedFlow<PermissionEvent>(extraBufferCapacity = 1)
    val effects = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The groups asked for so far, so finishing does not ask for them again. */
    val requestedPermissions = mutableSetOf<PermissionGroup>()

    suspend fun onPermissionRequest(event: OnBoardingEvent.PermissionRequest) {
        requestedPermissions += event.permissionGroup
        events.emit(PermissionEvent(event.permissionGroup.permissions))
    }

    suspend fun setPermissionState(permission: PermissionGroup, granted: Boolean, next: () -> Unit) {
        permissionSetter.setState(permission, granted)
        next()
    }

    /** Shows the permission step after the current one, or finishes after the last. */
    fun nextSlide() {
        val current = (stateFlow.value as? OnBoardingState.PermissionStep)?.item
        val next = pages.permissionsItems.getOrNull(pages.permissionsItems.indexOf(current) + 1)
        if (current != null && next != null) {
            stateFlow.value = OnBoardingState.PermissionStep(next)
        } else {
            viewModelScope.launch { finishOnboarding() }
        }
    }

    suspend fun finishOnboarding() {
        effects.emit(Unit)
    }
}
