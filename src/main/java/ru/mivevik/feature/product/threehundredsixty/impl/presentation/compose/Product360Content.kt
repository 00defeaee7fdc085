/*
 * Draws a full-screen black 360° product viewer and turns horizontal drags into Product360Event
 * values passed to onEvent. Product360ViewState drives the content: a null currentPhoto shows a
 * spinner, otherwise the frame is drawn, and isTipVisible adds a dimmed overlay with a moving
 * hand. Alongside the content, the screen registers a lifecycle observer that runs
 * BottomBarLifecycleObserver's resume handling. That observer is removed when the screen leaves
 * the composition or the lifecycle owner changes.
 */
package ru.mivevik.feature.product.threehundredsixty.impl.presentation.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import textstyles.AppTextStyles
import app.navigation2.TabNavigator
import product360.Product360Event
import product360.Product360ViewState
import uz.uzum.app.R
import statusbar.SystemBarsHelper.rememberSystemBarsController

@Composable
private fun LifecycleDisposableEffect() {
    val lifecycleOwner = LocalLifecycleOwner.current
    val systemBarsController = rememberSystemBarsController()
    // This cast throws unless the composition's context is a TabNavigator.
    val bottomBarActivity = LocalContext.current as TabNavigator

    // Keyed on the owner, so a new owner first has the observer removed from the old lifecycle and
    // then gets a fresh one. A lifecycle that is already resumed sends ON_RESUME as soon as
    // addObserver runs, so the status bar is also set on first display.
    DisposableEffect(lifecycleOwner) {
        val observer = BottomBarLifecycleObserver(bottomBarActivity, systemBarsController)
        lifecycleOwner.lifecycle.addObserver(observer)

        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}

/**
 * A 48 dp gray circle with the icon in its own colors, and remember keeps one ClickForwarder until
 * onClose becomes a different instance.
 */
@Composable
private fun CloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .size(48.dp)
        .clip(CircleShape)
        .background(colorResource(id = R.color.gray_20))
        .clickable(onClick = remember(onClose) { ClickForwarder(onClose) }),
) {
    Icon(
        painterResource(id = R.drawable.ic_360_close),
        contentDescription = stringResource(id = R.string.close),
        modifier = Modifier.align(Alignment.Center),
        tint = Color.Unspecified,
    )
}

@Composable
internal fun Product360Content(
    viewState: Product360ViewState,
    onEvent: (Product360Event) -> Unit,
) {
    // Box draws its children in declaration order, so the scrim covers the photo while the hint
    // and close button stay above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.black))
            .draggable(
                orientation = Orientation.Horizontal,
                state = rememberDraggableState {
                    // The first drag dismisses the tip, though TipDismissed can be sent again if
                    // more deltas arrive before the new state recomposes.
                    if (viewState.isTipVisible) {
                        onEvent(Product360Event.TipDismissed)
                    }
                    // The delta is forwarded unchanged, so a drag step of -12f sends
                    // UpdateCurrentScroll(-12f).
                    onEvent(Product360Event.UpdateCurrentScroll(it))
                },
            ),
    ) {
        val currentPhoto = viewState.currentPhoto

        if (currentPhoto == null) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.white),
            )
        } else {
            // ContentScale.Fit keeps the whole frame visible and leaves black bars where the
            // aspect ratios differ.
            Image(
                bitmap = currentPhoto,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }

        if (viewState.isTipVisible) {
            Scrim(modifier = Modifier.fillMaxSize())
        }

        // Hidden while loading; it sits at the top start, which is Box's default alignment.
        if (currentPhoto != null) {
            SwipeHint(modifier = Modifier.padding(16.dp))
        }

        CloseButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 48.dp),
            onClose = {
                onEvent(Product360Event.NavigateBack)
            },
        )
    }

    // Sits outside the Box, so the observer is registered whatever the view state shows.
    LifecycleDisposableEffect()
}

@Composable
private fun SwipeHint(modifier: Modifier = Modifier) =
    Text(
        text = stringResource(id = R.string.swipe_to_look_around),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = AppTextStyles.Body.medium.copy(
            color = colorResource(id = R.color.white),
            lineHeight = 20.sp,
        ),
    )

@Composable
private fun Scrim(modifier: Modifier = Modifier) =
    Surface(
        modifier = modifier,
        color = colorResource(id = R.color.black).copy(alpha = 0.5f),
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 330.dp),
        ) {
            // progress runs linearly from 0 to 1 in 1000 ms and then back again, so one full swing
            // takes 2 s.
            val transition = rememberInfiniteTransition()
            // At density 2.75 this is 448.25 px, so at progress 0.5 the hand sits 224.1 px right
            // of its start.
            val handDistance = with(LocalDensity.current) { 163.dp.toPx() }
            val progress = transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
            )

            Icon(
                painterResource(id = R.drawable.ic_360_tip_arrow),
                contentDescription = stringResource(id = R.string.swipe_to_look_around),
                tint = Color.Unspecified,
            )
            // The layer block reads progress only when the layer draws, so the hand moves every
            // frame without recomposing, and it is rebuilt only when handDistance or progress
            // changes.
            Icon(
                painterResource(id = R.drawable.ic_360_tip_hand),
                contentDescription = stringResource(id = R.string.swipe_to_look_around),
                modifier = Modifier
                    .padding(start = 16.dp, top = 26.dp, end = 16.dp)
                    .graphicsLayer(remember(handDistance, progress) { HandTipGraphicsLayer(handDistance, progress) }),
                tint = Color.Unspecified,
            )
        }
    }
