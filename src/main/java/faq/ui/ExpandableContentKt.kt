/*
 * Shows a block of text that slides and fades in or out as `expanded` changes. The visibility
 * state is remembered once from `initiallyVisible` and then retargeted to `expanded` on every
 * recomposition. If the two differ on first composition, the content animates straight away.
 * Opening takes longer than closing: the vertical expand runs for 1000 ms, while the collapse runs
 * for 250 ms.
 */
package faq.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contact.HtmlText

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ExpandableContent(expanded: Boolean = true, initiallyVisible: Boolean = false, content: String) {
    // Each transition spec is remembered, so recompositions reuse the same objects; both fades
    // last 250 ms.
    val enterFadeIn = remember {
        fadeIn(animationSpec = TweenSpec(durationMillis = 250, easing = FastOutLinearInEasing))
    }
    val enterExpand = remember {
        expandVertically(animationSpec = tween(durationMillis = 1000))
    }
    val exitFadeOut = remember {
        fadeOut(animationSpec = TweenSpec(durationMillis = 250, easing = LinearOutSlowInEasing))
    }
    val exitCollapse = remember {
        shrinkVertically(animationSpec = tween(durationMillis = 250))
    }
    AnimatedVisibility(
        visibleState = remember { MutableTransitionState(initiallyVisible) }.apply { targetState = expanded },
        enter = enterExpand + enterFadeIn,
        exit = exitCollapse + exitFadeOut,
    ) {
        Column {
            HtmlText(
                content,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            )
        }
    }
}
