/*
 * Lays out a row of tags with FlexBoxMeasurePolicy: a leading expandable tag whose title depends
 * on whether the state is Compressed, an optional reset tag, then the caller's content. The
 * remainingTags state is handed to the measure policy, so any count stored there is shown in the
 * compressed title. Tag clicks are turned into ActionTagEvent values for onEvent, and size changes
 * animate over 180 ms.
 */
package actiontag

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import as0.TagExpansionState
import as0.SolvoRio
import solvorio.ui.SolvoRioTag
import cs0.ActionTagEvent
import uz.uzum.app.R

@Composable
fun ActionTagSection(
    flexBoxState: TagExpansionState,
    showReset: Boolean,
    onEvent: (ActionTagEvent) -> Unit,
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    lineSpacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // -1 shows a blank count in the compressed title
    val remainingTags = remember { mutableStateOf(-1) }

    // The spacings are rounded to whole pixels with the current density because the measure policy
    // takes Int values; for example, 8.dp at density 2.0 gives 16.
    val itemSpacingInt =
        with(LocalDensity.current) {
            itemSpacing.roundToPx()
        }

    val lineSpacingInt =
        with(LocalDensity.current) {
            lineSpacing.roundToPx()
        }

    // Reading remainingTags here makes the title recompose whenever the stored count changes.
    val text =
        if (flexBoxState is TagExpansionState.Compressed) {
            stringResource(
                R.string.action_tag_compressed_title,
                if (remainingTags.value == -1) "  " else remainingTags.value.toString(),
            )
        } else {
            stringResource(R.string.action_tag_expanded_title)
        }
    // Children go into the measure policy in a fixed order: the expandable tag, then the reset tag
    // if present, then the content.
    Layout(
        content = {
            SolvoRioTag(
                tag = SolvoRio(id = 0, value = text),
                isExpandable = true,
                state = flexBoxState,
                onClick = {
                    onEvent(ActionTagEvent.Compress)
                },
            )
            if (showReset) {
                // The reset tag uses id 1 and exists only while showReset is true; its click
                // passes the callback argument through as ActionTagEvent.Select.
                SolvoRioTag(
                    tag =
                        SolvoRio(
                            id = 1,
                            value = stringResource(R.string.reset_category_tag_title),
                        ),
                    isReset = true,
                    onClick = {
                        onEvent(ActionTagEvent.Select(it))
                    },
                )
            }
            content.invoke()
        },
        modifier = modifier.animateContentSize(animationSpec = tween(180)),
        measurePolicy =
            FlexBoxMeasurePolicy(
                flexBoxState,
                itemSpacingInt,
                lineSpacingInt,
                remainingTags,
            ),
    )
}
