/*
 * Renders one FAQ entry as a clickable card with a thin separator, a title row with a rotating
 * arrow, and the description below it in ExpandableContent. The card keeps no open or closed state
 * of its own. Taps on the card or the arrow are only reported through `onExpandClick`, and the
 * passed-in `expanded` drives both the arrow angle and the content visibility.
 */
package faq.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import expandable.arrow.ExpandableArrow
import ru.mivevik.feature.faq.domain.FaqItem
import ui.faq.TitleText
import uz.uzum.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FaqCard(
    card: FaqItem,
    onExpandClick: () -> Unit,
    expanded: Boolean,
) {
    // Starts in the given state and immediately targets the opposite one
    val transitionState = remember {
        MutableTransitionState(expanded).apply { targetState = !expanded }
    }
    val transition = updateTransition(transitionState)
    // The angle is taken from the captured `expanded` flag, not from the transition's state: 90
    // degrees when open and -90 when closed, with a 1000 ms tween.
    val rotationAnimated by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 1000) }
    ) { if (expanded) 90f else -90f }

    // The divider is emitted before the card, not inside it, so it is a separate 0.5 dp line in
    // whatever layout hosts FaqCard.
    Divider(color = colorResource(id = R.color.separator_color), thickness = 0.5.dp)

    Card(
        onClick = { onExpandClick() },
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = colorResource(R.color.white),
        contentColor = colorResource(R.color.textDarkGrey),
    ) {
        Column {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (title, arrow) = createRefs()
                ExpandableArrow(
                    angle = rotationAnimated,
                    onClick = onExpandClick,
                    modifier = Modifier.constrainAs(arrow) {
                        end.linkTo(parent.end)
                    }
                )
                TitleText(
                    card.title,
                    Modifier
                        .padding(16.dp)
                        .constrainAs(title) {
                            start.linkTo(parent.start)
                            // Ending the title at the arrow's start and filling that width keeps
                            // long titles from running under the arrow.
                            end.linkTo(arrow.start)
                            width = Dimension.fillToConstraints
                        }
                )
            }
            // Passing `expanded` as the initial visibility makes the description appear without
            // animation when the card is first shown open; only later changes animate.
            ExpandableContent(
                expanded = expanded,
                initiallyVisible = expanded,
                content = card.description
            )
        }
    }
}
