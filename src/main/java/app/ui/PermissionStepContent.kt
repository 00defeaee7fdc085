/*
 * Draws one onboarding permission step as a column: the item's text and icon row fills the space
 * above, and two full-width buttons sit at the bottom. A button tap becomes an onboarding event
 * carrying the item's permission group, and the caller's onEvent decides what follows.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.PermissionItem
import uz.uzum.app.R
import uz.uzum.feature.onboarding.presentation.OnBoardingEvent

/**
 * One permission step: its icon and text, a button that asks for the permission and one that
 * skips it.
 */
@Composable
fun PermissionStepContent(item: PermissionItem, onEvent: (OnBoardingEvent) -> Unit, modifier: Modifier) {
    Column(modifier = modifier) {
        // weight(1f) gives this row all the height the buttons leave, and wrapContentHeight
        // centres its content vertically in that space.
        ItemRow(textRes = item.title, iconRes = item.icon, modifier = Modifier.fillMaxWidth().weight(1f).wrapContentHeight())
        Column(modifier = Modifier.fillMaxWidth()) {
            // The allow button is filled with the primary colour, and its label is upper-cased
            // with the invariant locale whatever the device language.
            TextButton(
                text = stringResource(id = item.allowText).uppercase(),
                textColorRes = R.color.white,
                backgroundColorRes = R.color.colorPrimary,
                modifier = Modifier.fillMaxWidth(),
                onButtonClicked = { onEvent(OnBoardingEvent.PermissionRequest(item.permissionGroup)) },
            )
            // The skip button swaps the allow button's colours.
            TextButton(
                text = stringResource(id = item.skipText).uppercase(),
                textColorRes = R.color.colorPrimary,
                backgroundColorRes = R.color.white,
                modifier = Modifier.fillMaxWidth(),
                onButtonClicked = { onEvent(OnBoardingEvent.PermissionDenied(item.permissionGroup)) },
            )
        }
    }
}
