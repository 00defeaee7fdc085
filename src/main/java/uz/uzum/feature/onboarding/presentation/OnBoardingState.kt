/*
 * What the onboarding shows: either the slide pager or a single permission step.
 */
package uz.uzum.feature.onboarding.presentation

import model.PagerItem
import model.PermissionItem

sealed class OnBoardingState {
    class Slides(val items: List<PagerItem>) : OnBoardingState()

    class PermissionStep(val item: PermissionItem) : OnBoardingState()
}
