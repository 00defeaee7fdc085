/*
 * Draws the characteristics section: a heading, one titled section per entry in the view state,
 * and an optional button. The button sends LoadCharacteristics back through onEvent. This code
 * keeps no state of its own: the caller owns the view state and handles the events. Nothing is
 * drawn when the list is empty.
 */
package app.characteristics.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import characteristics.CharacteristicsEvent
import characteristics.CharacteristicsEvent.LoadCharacteristics
import characteristics.CharacteristicsViewState
import app.ui.section.TitledTextSection
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

/**
 * A flat, full-width button with zero elevation and 12dp rounded corners. It is 52dp tall with a
 * 32dp gap above it, and its label comes from the shared content lambda.
 */
@Composable
fun allCharacteristicsButton(onClick: () -> Unit) =
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
            .height(52.dp),
        onClick = onClick,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
        ),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.gray_98),
        ),
        content = allCharacteristicsButtonContent,
    )

@Composable
internal fun characteristicsContent(
    viewState: CharacteristicsViewState,
    onEvent: (CharacteristicsEvent) -> Unit,
    modifier: Modifier,
) {
    // Returning early hides the heading and the button as well, even when
    // isMoreCharacteristicsAvailable is true.
    if (viewState.characteristics.isEmpty()) return

    // The caller's modifier comes first, and 16dp of horizontal padding is added after it.
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.characteristics),
            style = SubtitleTextStyles.SubtitleStyleSet.regular,
        )
        Spacer(modifier = Modifier.height(12.dp))
        viewState.characteristics.forEach { characteristic ->
            TitledTextSection(characteristic)
        }
        // For example, three characteristics with the flag set show three sections and then the
        // button. A click only emits the event, so the list changes only when the caller passes
        // new state.
        if (viewState.isMoreCharacteristicsAvailable) {
            allCharacteristicsButton { onEvent(LoadCharacteristics) }
        }
    }
}
