/*
 * Builds the product screen in Compose. When viewState.loadingError is null, it shows a two-column
 * lazy grid of product sections with a bottom bar laid over the bottom of the same Box. Otherwise
 * it shows a centered ErrorView. isClassicDesign decides the section order, the bottom paddings,
 * the navigation bar insets and whether the lifecycle effect does anything. ProductContent creates
 * one grid scroll state and shares it with the grid, the header and the effect, which can animate
 * it back to the top. The screen reports events through onEvent only: Dismiss from the error view
 * and Click once the scroll to the top finishes.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.components2.ErrorViewState
import app.navigation2.TabNavigator
import app.product.screen.ProductAction
import app.product.screen.ProductViewState
import statusbar.StatusBarColorController
import statusbar.SystemBarsHelper.rememberSystemBarsController
import uz.uzum.app.R

/**
 * Does its work only in the classic design: it runs the height check on every resume and scrolls
 * to the top when the view state asks for it.
 */
@Composable
fun LifecycleDisposableEffect(
    scrollState: LazyGridState,
    isClassicDesign: Boolean,
    isScrollToTopNeeded: Boolean,
    onScrollToTop: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // The context must be an AppCompatActivity that also implements TabNavigator, or these casts
    // throw ClassCastException.
    val activity = LocalContext.current as AppCompatActivity
    val tabNavigator = activity as TabNavigator
    val systemUiController = rememberSystemBarsController()

    // Keyed on the lifecycle owner, so the observer keeps the isClassicDesign value it captured
    // and is registered again only when the owner changes.
    DisposableEffect(lifecycleOwner) {
        val controller = systemUiController as StatusBarColorController
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Every ON_RESUME in the classic design repeats the height check and hides the
                // navigation bar again, for example after returning from another screen.
                if (isClassicDesign && event == Lifecycle.Event.ON_RESUME) {
                    tabNavigator.checkHeightDiff(activity)
                    controller.isNavigationBarVisible = false
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here keeps it from outliving the composition or the owner.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    if (isClassicDesign && isScrollToTopNeeded) {
        // With a constant key the scroll runs once while the condition stays true, and restarts
        // only if the condition turns false and then true again.
        LaunchedEffect("ScrollToTop") {
            scrollState.animateScrollToItem(0)
            onScrollToTop()
        }
    }
}

/**
 * The Column sits at the bottom of ProductContent's Box, so it is drawn over the grid rather than
 * below it.
 */
@Composable
fun ProductBottomContent(
    viewState: ProductViewState,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
) {
    // The host state is remembered so the add-to-cart component and ProductSnackbar read the same
    // queue across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Only the classic branch applies bottomPadding and the system navigation bar inset.
    Column(
        modifier = if (viewState.isClassicDesign) {
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = bottomPadding)
                .navigationBarsPadding()
        } else {
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
        },
    ) {
        // Sits above the elevated Surface, so messages appear just over the bar.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            snackbar = { ProductSnackbar(snackbarHostState) },
        )
        Surface(
            modifier = Modifier.background(colorResource(id = R.color.white), RectangleShape),
            elevation = 16.dp,
        ) {
            // The add-to-cart content gets the host state so it can post its own messages.
            viewState.addToCart.snackbarHost(snackbarHostState)
        }
    }
}

@Composable
fun ProductContent(viewState: ProductViewState, onEvent: (ProductAction) -> Unit) {
    val scrollState = rememberLazyGridState()

    // The classic design has no bottom navigation bar to keep clear of
    val bottomPadding = if (viewState.isClassicDesign) 0.dp else 56.dp
    Box {
        // The grid and the bottom bar are replaced by the error view as soon as loadingError
        // becomes non-null.
        if (viewState.loadingError == null) {
            ProductGridContent(
                viewState = viewState,
                scrollState = scrollState,
                bottomPadding = bottomPadding,
            )
            ProductBottomContent(
                viewState = viewState,
                modifier = Modifier.align(Alignment.BottomCenter),
                bottomPadding = bottomPadding,
            )
        } else {
            ProductErrorContent(
                modifier = Modifier.align(Alignment.Center),
                error = viewState.loadingError,
                onDismiss = { onEvent(ProductAction.Dismiss) },
            )
        }
    }

    // Called outside the Box, so the effect stays active whether or not an error is shown.
    LifecycleDisposableEffect(
        scrollState = scrollState,
        isClassicDesign = viewState.isClassicDesign,
        isScrollToTopNeeded = viewState.isScrollToTopNeeded,
        onScrollToTop = { onEvent(ProductAction.Click) },
    )
}

@Composable
fun ProductGridContent(
    viewState: ProductViewState,
    scrollState: LazyGridState,
    bottomPadding: Dp,
) {
    // spacedBy adds 8 dp between items, so the item paddings below subtract it. For example, 16.dp
    // - 8.dp gives an 8 dp padding and a 16 dp gap in total.
    val gridPadding = 8.dp
    val bottomBarHeight = 64.dp

    // In the classic design the bottom padding is 64 + 0 = 64 dp plus the navigation bar inset.
    // Otherwise it is a flat 64 dp with no inset.
    val modifier = if (viewState.isClassicDesign) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.white))
            .padding(bottom = bottomBarHeight + bottomPadding)
            .navigationBarsPadding()
    } else {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.white))
            .padding(bottom = bottomBarHeight)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(gridPadding),
        horizontalArrangement = Arrangement.spacedBy(gridPadding),
    ) {
        // The header receives the scroll state, and so does its placeholder below.
        item { viewState.header.Content(scrollState) }

        // The same section goes either before or after the other one, depending on the design
        ProductSectionHelper(viewState.isClassicDesign, viewState)
        val isClassicDesign = viewState.isClassicDesign
        // Called with opposite flags, so both groups appear. Classic puts the padded item first,
        // and the other design puts the sized and action items first.
        ProductSectionHelper(!isClassicDesign, viewState)

        item { viewState.price.Content(Modifier) }
        // 16 - 8 = 8 dp padding, giving a 16 dp gap after the spacing is added.
        item { viewState.badges.render(Modifier.padding(top = 16.dp - gridPadding)) }
        item { viewState.paymentOptions.Content(Modifier.padding(top = 16.dp - gridPadding)) }
        item { viewState.motivation.render(Modifier.padding(top = 24.dp - gridPadding)) }
        if (viewState.isCharacteristicsShown) {
            item { viewState.characteristics.renderContent(Modifier.padding(top = 40.dp - gridPadding)) }
        }
        item { viewState.description.Content(Modifier.padding(top = 40.dp - gridPadding)) }
        item { viewState.descriptionSpecific.Content(Modifier.padding(top = 32.dp - gridPadding)) }
        // The related section appears once: here in the non-classic design, and after the two
        // conditional items in the classic design.
        if (!isClassicDesign) {
            item { viewState.related.Render(Modifier.padding(top = 40.dp - gridPadding)) }
        }
        // Both items are always emitted, one for each flag value: the reviews when expanded,
        // otherwise the shop.
        item(content = conditionalSectionItem(isClassicDesign, viewState))
        item(content = conditionalSectionItem(!isClassicDesign, viewState))
        if (isClassicDesign) {
            item { viewState.related.Render(Modifier.padding(top = 40.dp - gridPadding)) }
        }
        // The recommendations receive the grid scope and add their own items, with an 8 dp top
        // padding (40 - 8).
        viewState.recommendations.render(this, PaddingValues(top = 40.dp - gridPadding))
        // A 16 dp spacer after the last item.
        item { ProductSpacer16() }
    }
    // Emitted after the grid inside the caller's Box, so the placeholder is drawn on top of the
    // grid.
    viewState.header.ContentPlaceholder(scrollState)
}

@Composable
fun ProductErrorContent(
    modifier: Modifier = Modifier,
    error: ErrorViewState,
    onDismiss: () -> Unit,
) {
    // The factory creates the ErrorView once. The update block runs after creation and again when
    // error or onDismiss change, calling showError each time.
    AndroidView(
        factory = ErrorViewFactory,
        modifier = modifier.fillMaxSize(),
        update = { errorView -> errorView.showError(error, onDismiss) },
    )
}

@Composable
fun ProductSpacer16() {
    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )
}

@Composable
fun ProductSnackbar(snackbarHostState: SnackbarHostState) {
    Snackbar(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 8.dp)
            .height(48.dp),
        shape = RoundedCornerShape(20),
    ) {
        // Shows an empty string when no snackbar is current, for example while the host is
        // dismissing one.
        Text(text = snackbarHostState.currentSnackbarData?.visuals?.message.orEmpty())
    }
}

/**
 * An extension that adds grid items rather than drawing anything itself. True gives one padded
 * item, and false gives a sized item followed by an action item.
 */
fun LazyGridScope.ProductSectionHelper(
    showSection: Boolean,
    viewState: ProductViewState
) {
    if (showSection) {
        item(content = paddedSectionItem(viewState))
    } else {
        // The sku selection gets 8.dp top padding only in the classic design.
        val topPadding = if (!viewState.isClassicDesign) 0 else 8
        // The Int is converted to dp here, so classic gives 8.dp and the other design gives 0.dp.
        item(content = sizedSectionItem(viewState, topPadding.dp))
        item(content = actionSectionItem(viewState))
    }
}
