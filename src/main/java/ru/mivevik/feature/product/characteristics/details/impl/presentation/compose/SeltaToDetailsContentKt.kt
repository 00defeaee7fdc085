/*
 * Renders the product characteristics details screen from a view state: a scaffold whose top-bar
 * back button emits an event, and a padded list with one section per property. Alongside the
 * scaffold it registers a lifecycle observer. On every resume, the observer sets a white status
 * bar with dark icons and, when the nav bar is hidden, calls clearBackStack on the hosting
 * activity. The observer is added when the effect starts and removed through
 * LifecycleObserverDisposable when the effect is disposed or the lifecycle owner changes.
 */
package ru.mivevik.feature.product.characteristics.details.impl.presentation.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.navigation2.TabNavigator
import app.ui.section.TitledTextSection
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import seltato.SeltaToDetailsViewState
import seltato.SeltaToEvent
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

@Composable
internal fun LifecycleDisposableEffect(refreshOnResume: Boolean) {
    val lifecycle = LocalLifecycleOwner.current
    val context = LocalContext.current
    val systemBarsController = rememberSystemUiController()
    // These casts throw ClassCastException unless the local context is an AppCompatActivity that
    // also implements TabNavigator.
    val appActivity = context as AppCompatActivity
    val tabNavigator = appActivity as TabNavigator

    // Keyed only on the lifecycle owner, so a new refreshOnResume value does not re-register the
    // observer; the callback keeps the value captured when the effect started.
    return DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    systemBarsController.setStatusBarColor(
                        color = Color.White,
                        darkIcons = true
                    )
                    // Resuming hides the tab bar only while the nav bar is to be hidden.
                    if (refreshOnResume) tabNavigator.clearBackStack()
                }
                else -> Unit
            }
        }

        lifecycle.lifecycle.addObserver(observer)

        LifecycleObserverDisposable(
            lifecycle = lifecycle,
            observer = observer
        )
    }
}

@Composable
internal fun SeltaToDetailsContent(
    viewState: SeltaToDetailsViewState,
    onEvent: (SeltaToEvent) -> Unit,
) {
    // Extra bottom inset for the list: bottom padding is 16 + 56 = 72.dp while the nav bar shows,
    // and 16.dp when it is hidden.
    val contentPadding = if (viewState.isNavBarHidden) 0.dp else 56.dp

    return Scaffold(
        topBar = {
            CharacteristicsTopBar(
                onNavigateUp = { onEvent(SeltaToEvent.ObjectEvent) },
            )
        },
        backgroundColor = colorResource(R.color.white)
    ) {
        LazyColumn(
            Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 16.dp + contentPadding
            )
        ) {
            // Items are built by index, so each section reads properties at its position when it
            // is composed.
            items(viewState.properties.size) {
                TitledTextSection(
                    property = viewState.properties[it]
                )
            }
        }
    }.also {
        LifecycleDisposableEffect(refreshOnResume = viewState.isNavBarHidden)
    }
}

@Composable
internal fun CharacteristicsTopBar(
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit,
) {
    // A fixed 56.dp bar: the back button sits at the start edge, and the title is centered across
    // the full width and cut to one ellipsized line.
    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            modifier = Modifier
                .padding(
                    start = 2.dp
                )
                .align(Alignment.CenterStart),
            onClick = onNavigateUp,
        ) {
            CharacteristicsComposables.navigateUpIcon()
        }

        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.characteristics),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SubtitleTextStyles.SubtitleWideStyleSet.regular,
        )
    }
}
