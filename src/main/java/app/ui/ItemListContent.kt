/*
 * Chooses the onboarding body from the current state. Slides go to a pager and a permission step
 * goes to its own content. Any other state renders nothing.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uz.uzum.feature.onboarding.presentation.OnBoardingEvent
import uz.uzum.feature.onboarding.presentation.OnBoardingState

@Composable
fun ItemList(
    itemState: OnBoardingState,
    onEvent: (OnBoardingEvent) -> Unit
) {
    // Clicking a slide emits an ItemClick event carrying that item. The click lambda ignores its
    // second argument.
    when (itemState) {
        is OnBoardingState.Slides -> PagerScreen(
            itemState.items,
            Modifier.fillMaxSize(),
            onEvent
        ) { item, _ ->
            onEvent(OnBoardingEvent.ItemClick(item))
        }

        is OnBoardingState.PermissionStep -> {
            PermissionStepContent(
                itemState.item,
                onEvent,
                modifier = Modifier.fillMaxSize()
            )
        }

        else -> {}
    }
}
