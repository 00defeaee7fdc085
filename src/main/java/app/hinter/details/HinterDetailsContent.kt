/*
 * Draws a sheet with a product header, a scrolling list of variants ending in a free-text field,
 * and a confirm button, all built from HinterDetailsViewState; user actions leave only through
 * onEvent. HinterDetailsContent stacks three layers in one Box: VariantList underneath, with
 * HinterHeader and HinterSurface drawn over its top and bottom edges. Both overlays report their
 * measured heights back into state, and those heights become the list's top and bottom padding.
 * The shared LazyListState drives the header shadow. A shared FocusRequester lets the sheet focus
 * the text field once the last variant is selected.
 */
package app.hinter.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.ui.draw.shadow
import product.hinter.details.HinterDetailsEvent
import product.hinter.details.HinterDetailsViewState
import scroll.rememberHeaderScrollableState
import textstyles.AppTextStyles
import uz.uzum.app.R

@Composable
fun HinterDetailsContent(
    viewState: HinterDetailsViewState,
    onEvent: (HinterDetailsEvent) -> Unit,
) {
    // Captured here because the onSizeChanged callbacks below are not composable and cannot read
    // LocalDensity themselves; they need it to turn pixel sizes into dp.
    val density = LocalDensity.current
    // One list state is handed to VariantList so this function can read the list's scroll position
    // for the header shadow.
    val sheetState = rememberLazyListState()
    // Remembered so the same requester stays attached to the text field across recompositions,
    // where the LaunchedEffect below can reach it.
    val focusRequester = remember { FocusRequester() }
    // measured heights of the header and the bottom button, used as list paddings
    var headerHeight by remember { mutableStateOf(0.dp) }
    // Both heights start at 0.dp, so the first frame lays the list out unpadded. Once the overlays
    // report their sizes, the state changes and the list recomposes with the real padding.
    var indicatorHeight by remember { mutableStateOf(0.dp) }

    // Wrapped in derivedStateOf so readers are notified only when the index changes, not on every
    // scrolled pixel.
    val firstVisibleItemIndex by remember { derivedStateOf { sheetState.firstVisibleItemIndex } }

    // header loses its shadow while the list is (almost) at the very top
    val isListAtTop = firstVisibleItemIndex == 0 &&
        with(LocalDensity.current) { sheetState.firstVisibleItemScrollOffset.toDp() } < 30.dp

    // Box draws its children in order, so the header and the button paint over the list. The
    // nested scroll interop connection passes the list's scroll deltas on to an enclosing Android
    // View that supports nested scrolling.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.white))
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // Padding equals the measured overlay heights, so the first item starts just below the
        // header and the last one can scroll fully above the button.
        VariantList(
            state = viewState,
            onEvent = onEvent,
            sheetState = sheetState,
            focusRequester = focusRequester,
            modifier = Modifier.padding(top = headerHeight, bottom = indicatorHeight)
        )

        // Example: at item 0 with a 12dp offset, isListAtTop is true, so the elevation is 0.dp and
        // the header shows its divider. At a 45dp offset, or from item 1 onward, it gets an 8dp
        // shadow.
        HinterHeader(
            productPhoto = viewState.productPhoto,
            productTitle = viewState.productTitle,
            seltaTo = viewState.seltaTo,
            elevation = if (isListAtTop) 0.dp else 8.dp,
            onClose = { onEvent(HinterDetailsEvent.Dismiss) },
            modifier = Modifier.onSizeChanged { size ->
                val height = density.run { size.height.toDp() }
                // The state is written only when the converted height differs, so repeated reports
                // of the same size leave the padding state alone.
                if (height != headerHeight) {
                    headerHeight = height
                }
            }
        )

        // Example with four variants (lastIndex 3): selecting index 1 enables the button. Index 3
        // enables it only if the custom text has a non-space character, so "  " keeps it off. Null
        // or 7 keeps it off. With an empty list lastIndex is -1, so every index falls to the else
        // branch.
        val selectedIndex = viewState.selectedVariantIndex
        val lastIndex = viewState.variants.lastIndex
        // the last variant needs a non-blank custom text to be confirmed
        val isConfirmEnabled = when {
            selectedIndex == null -> false
            selectedIndex < lastIndex -> true
            selectedIndex == lastIndex -> viewState.ownVariantText.isNotBlank()
            else -> false
        }

        // Pinned to the bottom over the list; its measured height feeds indicatorHeight. AddToCart
        // is sent only while isConfirmEnabled holds, because a disabled Button ignores clicks.
        HinterSurface(
            enabled = isConfirmEnabled,
            onClick = { onEvent(HinterDetailsEvent.AddToCart) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { size ->
                    val height = density.run { size.height.toDp() }
                    if (height != indicatorHeight) {
                        indicatorHeight = height
                    }
                }
        )
    }

    // The condition matches the text field's enabled rule. With a constant key, the effect runs
    // once each time this branch enters composition, that is, each time the selection moves onto
    // the last variant. It is cancelled when the selection moves away.
    if (viewState.selectedVariantIndex == viewState.variants.lastIndex) {
        LaunchedEffect("requestFocus") { focusRequester.requestFocus() }
    }
}

/**
 * Header column holding the drag handle, the product row from HinterFooter and, only at zero
 * elevation, a 1dp divider. The shadow and the divider take turns separating header from list. The
 * caller's modifier comes first in the chain, so its onSizeChanged measures the whole header,
 * divider included.
 */
@Composable
private fun HinterHeader(
    productPhoto: String?,
    productTitle: String,
    seltaTo: String,
    elevation: Dp,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // scrollable makes vertical drags on the header a scroll gesture handled by the state from
    // rememberHeaderScrollableState.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(elevation)
            .background(colorResource(R.color.white))
            .scrollable(rememberHeaderScrollableState(), Orientation.Vertical)
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_hinter_handle),
            contentDescription = stringResource(R.string.hinter_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 6.dp),
            tint = Color.Unspecified
        )

        HinterFooter(
            productPhoto = productPhoto,
            productTitle = productTitle,
            seltaTo = seltaTo,
            onClose = onClose
        )

        if (elevation == 0.dp) {
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 23.dp),
                color = colorResource(R.color.border_auxiliary_on_primary)
            )
        }
    }
}

/**
 * One row: product photo, a text column with title and optional seltaTo line, and a close button.
 */
@Composable
private fun HinterFooter(
    productPhoto: String?,
    productTitle: String,
    seltaTo: String,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, top = 6.dp, end = 10.dp, bottom = 17.dp)
    ) {
        // The gray_97 background fills the rounded 60 by 80 dp box whenever no image is drawn, for
        // example while loading or when productPhoto is null. Crop fills the box without
        // letterboxing.
        AsyncImage(
            model = productPhoto,
            contentDescription = productTitle,
            modifier = Modifier
                .padding(top = 8.dp)
                .size(60.dp, 80.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.gray_97)),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text the width left between photo and button, so a long title wraps
        // instead of pushing the close button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 18.dp, end = 8.dp)
        ) {
            Text(
                text = productTitle,
                color = colorResource(R.color.light_text_primary),
                style = AppTextStyles.Headline.regular
            )
            // A blank or whitespace-only seltaTo skips both the line and its 8dp gap.
            if (!seltaTo.isBlank()) {
                Text(
                    text = seltaTo,
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(R.color.light_text_tertiary),
                    style = AppTextStyles.Caption.regular
                )
            }
        }
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Item order is an 8dp spacer, one row per variant, then the text field. Variant i therefore sits
 * at list index i + 1, and firstVisibleItemIndex 0 in HinterDetailsContent means the spacer is
 * still on screen.
 */
@Composable
private fun VariantList(
    state: HinterDetailsViewState,
    onEvent: (HinterDetailsEvent) -> Unit,
    sheetState: LazyListState,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = sheetState
    ) {
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Every variant but the last gets a divider. A null selection leaves every row unchecked.
        itemsIndexed(state.variants) { index, variant ->
            VariantItem(
                text = variant,
                showDivider = index != state.variants.lastIndex,
                checked = index == state.selectedVariantIndex,
                onClick = { onEvent(HinterDetailsEvent.VariantSelected(index)) }
            )
        }
        // free-text answer that belongs to the last variant
        item {
            // Tapping the disabled field selects the last variant. That enables the field and lets
            // HinterDetailsContent request focus. Typed text shows only after state.ownVariantText
            // comes back updated, since the field displays state, not local text.
            HinterTextField(
                text = state.ownVariantText,
                onClick = { onEvent(HinterDetailsEvent.VariantSelected(state.variants.lastIndex)) },
                onTextChange = { onEvent(HinterDetailsEvent.OwnVariantTextUpdated(it)) },
                enabled = state.selectedVariantIndex == state.variants.lastIndex,
                modifier = Modifier.focusRequester(focusRequester)
            )
        }
    }
}

/**
 * The whole row, at least 60dp tall, is the click target. The divider is drawn over its bottom
 * edge, indented 16dp to line up with the text.
 */
@Composable
internal fun VariantItem(
    text: String,
    showDivider: Boolean,
    checked: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 60.dp)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = colorResource(R.color.light_text_primary),
                style = AppTextStyles.Body.regular
            )
            // The drawable swaps on checked, and the content description repeats the variant text
            // so each icon is announced with its row.
            Icon(
                painter = painterResource(id = if (checked) R.drawable.ic_hinter_variant_checked else R.drawable.ic_hinter_variant_not_checked),
                contentDescription = text,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified
            )
        }
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .align(Alignment.BottomCenter),
                color = colorResource(R.color.emphasis_on_primary)
            )
        }
    }
}

/**
 * An 8dp-elevated white surface around a full-width button inset by 16dp. The surface's full size
 * is what the caller measures as indicatorHeight.
 */
@Composable
internal fun HinterSurface(enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        color = colorResource(R.color.white),
        elevation = 8.dp
    ) {
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(text = stringResource(R.string.hinter_confirm))
        }
    }
}

/**
 * Controlled field: it shows text and reports edits through onTextChange, keeping no copy of its
 * own.
 */
@Composable
internal fun HinterTextField(
    text: String,
    onClick: () -> Unit,
    onTextChange: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Used by the Done keyboard action to drop focus from the field.
    val focusManager = LocalFocusManager.current
    val textStyle = AppTextStyles.Body.regular

    // The same 16dp inset on start, end and bottom matches the horizontal inset of VariantItem.
    // Indicator colours are transparent in every state, so only the background colour marks
    // enabled (light_field_primary_rest) against disabled (gray_95).
    val padding = 16.dp
    TextField(
        value = text,
        onValueChange = onTextChange,
        // clicks reach the field even while it is disabled
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 134.dp)
            .padding(start = padding, top = 8.dp, end = padding, bottom = padding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        enabled = enabled,
        textStyle = textStyle,
        placeholder = {
            Text(text = stringResource(R.string.hinter_custom_variant_placeholder))
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(R.color.light_text_primary),
            disabledTextColor = colorResource(R.color.gray_70),
            backgroundColor = colorResource(id = if (enabled) R.color.light_field_primary_rest else R.color.gray_95),
            cursorColor = colorResource(R.color.link_rest),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = colorResource(R.color.light_text_tertiary),
            disabledPlaceholderColor = colorResource(R.color.gray_70)
        )
    )
}
