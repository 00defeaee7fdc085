/*
 * Renders a product description details screen from a view state: a top bar with an up button and
 * a one-line title, and the description HTML shown in a WebView. Alongside the layout, a lifecycle
 * observer acts on each ON_RESUME. It reports a Viewed event for a section worked out from the
 * title and sets the status bar colour. When the nav bar is hidden, it also clears the back stack
 * of the hosting TabNavigator.
 */
package ru.mivevik.feature.product.description.details.impl.presentation.compose

import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.events2.x_2
import app.navigation2.TabNavigator
import product.description.details.ProductDescriptionDetailsViewState
import product.description.details.ProductDescriptionEvent
import app.analytics.events.ScreenEvents.ProductSection
import statusbar.SystemBarsController
import statusbar.SystemBarsHelper.rememberSystemBarsController
import am.setStatusBarColor
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

@Composable
private fun LifecycleDisposableEffect(
    section: String?,
    onEvent: (ProductSection?) -> Unit,
    trackOnResume: Boolean
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val analytics = rememberSystemBarsController() as SystemBarsController
    // The host activity must implement TabNavigator, or this cast throws ClassCastException.
    val presenter = LocalContext.current as AppCompatActivity as TabNavigator

    // Maps the title to an analytics section. A null title gives Description, a title equal to the
    // sizes or composition string gives its details section, and any other title gives null.
    val section = when (section) {
        null -> ProductSection.Description
        stringResource(R.string.sizes) -> ProductSection.SizeDetails
        stringResource(R.string.composition) -> ProductSection.CompositionDetails
        else -> null
    }

    // Keyed only on lifecycleOwner, so the observer keeps the section, callback and flag captured
    // when it was created until the owner changes.
    DisposableEffect(lifecycleOwner) {
        // Runs every time the screen comes back to the foreground.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onEvent(section)
                setStatusBarColor(analytics, x_2.e, true)
                if (trackOnResume) presenter.clearBackStack()
            }
        }
        // If the lifecycle is already resumed, registering replays ON_RESUME at once, so the
        // effects also run on first display.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Unregisters on leaving composition or on an owner change, so an old observer never fires
        // for a screen that is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun ProductDescriptionDetailsContent(
    viewState: ProductDescriptionDetailsViewState,
    onEvent: (ProductDescriptionEvent) -> Unit
) {
    // The up button sends Idle rather than a dedicated back event, and the body shows
    // viewState.details as raw HTML.
    Scaffold(
        topBar = {
            val section = viewState.title ?: stringResource(R.string.about_product)
            SectionTitleRow(
                title = section,
                onClick = { onEvent(ProductDescriptionEvent.Idle) }
            )
        },
        backgroundColor = colorResource(R.color.white),
        content = { HtmlDescription(viewState.details, viewState.isNavBarHidden) }
    )
    // isNavBarHidden controls two things: clearing the back stack on resume here, and the bottom
    // padding of the WebView.
    LifecycleDisposableEffect(
        section = viewState.title,
        onEvent = { section -> onEvent(ProductDescriptionEvent.Viewed(section)) },
        trackOnResume = viewState.isNavBarHidden
    )
}

@Composable
private fun HtmlDescription(
    html: String,
    compact: Boolean
) {
    // A hidden nav bar gives 0 dp of bottom padding, and a shown one gives 56 dp.
    val paddingBottom = if (compact) 0 else 56
    // Wraps the fragment in a full page whose CSS caps images at the view width and keeps their
    // aspect ratio.
    val htmlData =
        "<html><head><style>img { max-width:100%; width:auto; height:auto; }</style></head><body>$html</body></html>"
    // The factory runs once and no update block is given, so a later change to html does not
    // reload the existing WebView.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                settings.javaScriptEnabled = true
                // With a null base URL, relative links and images in the HTML cannot resolve
                // against any site.
                loadDataWithBaseURL(null, htmlData, "text/html; charset=utf-8", "UTF-8", null)
            }
        },
        modifier = Modifier.padding(bottom = paddingBottom.dp)
    )
}

@Composable
private fun SectionTitleRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 56 dp bar, with the icon pinned to the start edge and the title centred over the
    // full width.
    Box(
        modifier
            .height(56.dp)
            .fillMaxWidth()
    ) {
        IconButton(
            modifier = Modifier
                .padding(start = 2.dp)
                .align(Alignment.CenterStart),
            onClick = onClick,
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_description_navigate_up),
                    contentDescription = stringResource(R.string.navigate_up)
                )
            }
        )
        // Long titles are cut to one line with an ellipsis.
        Text(
            modifier = Modifier.align(Alignment.Center),
            style = SubtitleTextStyles.SubtitleWideStyleSet.regular,
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
