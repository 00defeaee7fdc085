/*
 * Renders the cart screen with Jetpack Compose: a title with the count of selected units, a
 * scrolling list, and a bottom bar with the total and a checkout button, all under a modal sheet
 * for deleting sold-out items. State comes in as CartNewViewState, and user input goes out as
 * CartNewAction values through onEvent, while checkout and discount info have their own callbacks.
 * CartContent owns the sheet state and coroutine scope. CartList gets a lambda that shows the
 * sheet from the sold-out banner, and DeleteSoldOutItemsSheet hides it again. Unit counts and sums
 * are derived on every recomposition from the checked available items, both in CartContent and
 * again in CartSummary.
 */
package app.cart.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cart.model.AvailabilityStatus
import app.cart.model.CartItem
import app.cart.model.CartSeenItem
import app.cart.presentation.CartNewAction
import app.cart.presentation.CartNewViewState
import app.ui.components2.CheckboxComponent.Checkbox as AppCheckbox
import format.formatPrice
import app.ui.favorite.FavoriteButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import textstyles.ButtonTextStyles
import uz.uzum.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CartContent(
    viewState: CartNewViewState,
    onShowDiscountInfo: () -> Unit,
    onCheckout: (Long) -> Unit,
    onEvent: (CartNewAction) -> Unit
) {
    // The sheet starts hidden and, because skipHalfExpanded is set, moves only between hidden and
    // fully expanded. This state is shared with DeleteSoldOutItemsSheet, which draws the sheet.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // This scope is tied to the composition; show and hide are suspend calls, so click lambdas
    // launch them here.
    val coroutineScope = rememberCoroutineScope()

    // The Box stacks the sheet layout over the column so the modal sheet and its scrim can cover
    // the whole screen.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.background(Color.White),
        ) {

            val items = viewState.availableItems
            // This counts units, not lines: checked items with purchasingAmount 2 and 3 give 5,
            // and unchecked items add nothing.
            val itemsSelected = items.filter { it.checked == true }
                .fold(0) { total, e -> total + e.purchasingAmount }

            // Zero selected units show the no-item string; otherwise the plural resource gets the
            // count twice, once to pick the plural form and once to fill its placeholder.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 22.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                style = ButtonTextStyles.Title.medium,
                textAlign = TextAlign.Center,
                text = if (itemsSelected == 0) stringResource(R.string.no_item_selected)
                else pluralStringResource(
                    R.plurals.items_plural,
                    itemsSelected,
                    itemsSelected
                )
            )

            // The third argument becomes CartList's onClearSoldOut, so tapping the sold-out
            // banner's clear button opens the confirmation sheet instead of deleting right away.
            CartList(
                viewState,
                onShowDiscountInfo,
                { coroutineScope.launch { sheetState.show() } },
                onEvent
            )

            // This sums sellPrice times amount over checked items as an Int and widens the result
            // afterwards: 1000 × 2 plus 500 × 3 gives 3500.
            val totalSum = items.filter { it.checked == true }
                .fold(0) { total, e -> total + e.sellPrice * e.purchasingAmount }
            // selected repeats the unit count shown in the title, and onCheckout receives the same
            // totalSum that the bar displays.
            SelectedItemsBar(
                selected = items.filter { it.checked == true }
                    .fold(0) { total, e -> total + e.purchasingAmount },
                totalPrice = totalSum.toLong(),
                onCheckout = { onCheckout(totalSum.toLong()) }
            )
        }

        // Confirming sends DeleteSoldOutItems through onEvent; the sheet handles its own hiding.
        DeleteSoldOutItemsSheet(sheetState, coroutineScope) {
            onEvent(CartNewAction.DeleteSoldOutItems)
        }
    }
}

@Composable
fun ColumnScope.CartList(
    viewState: CartNewViewState,
    onShowDiscountInfo: () -> Unit,
    onClearSoldOut: () -> Unit,
    onEvent: (CartNewAction) -> Unit
) {
    // listState and scrollState are remembered so scroll positions survive recomposition;
    // scrollState is handed to the seen-items section.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // Holds the view whose keyboard onItemEvent closes; null means there is no keyboard to close.
    val focusedView = remember { mutableStateOf<View?>(null) }
    // Keyed on Unit, so this runs once per entry into composition; on leaving, the view reference
    // is dropped so no view outlives the list.
    DisposableEffect(Unit) {
        onDispose {
            focusedView.value = null
        }
    }
    val scrollState = rememberScrollState()
    val items = viewState.availableItems
    val seenItems = viewState.seenItems
    // weight(1f) gives the list the column's leftover height between the title and the bottom bar,
    // which is why CartList is a ColumnScope extension.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        state = listState
    ) {

        item {
            CartHeader(viewState)
        }

        item {
            // selectedCount counts checked lines (not units) and only decides whether delete is
            // enabled. checked is true only when every available item is checked, and an empty
            // list also gives true because all holds vacuously.
            SelectAllRow(
                selectedCount = items.count { it.checked },
                checked = items.all { it.checked },
                onSelectAll = { onEvent(CartNewAction.DeleteSelectedItems) },
                onCheckedChange = { onEvent(CartNewAction.CheckAllItems(it)) }
            )
        }

        // Closes the keyboard of the focused field before the item event is handled.
        val onItemEvent: (CartNewAction) -> Unit = { action ->
            focusedView.value?.let { view ->
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 hides the keyboard with no extra options, using the focused view's window
                // token.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            onEvent(action)
        }

        // Keys by skuId so each row keeps its state with its item when the list changes; since
        // LazyColumn keys must be unique across the whole list, skuIds must not repeat between
        // available and sold-out items.
        items(items, key = { it.skuId }) { item ->
            CartItemRow(item, onEvent, onItemEvent)
        }

        // Sold-out rows offer only the favourite button, which sends ToggleFavorite with the whole
        // item.
        val onFavoriteClick: (CartItem) -> Unit = { item ->
            onEvent(CartNewAction.ToggleFavorite(item))
        }

        // The banner appears only when there is at least one sold-out item, so its plural count is
        // never zero.
        if (viewState.soldOutItems.isNotEmpty()) {
            item {
                SoldOutBanner(viewState.soldOutItems, onClearSoldOut)
            }
        }

        items(viewState.soldOutItems, key = { it.skuId }) { item ->
            SoldOutItem(item, onFavoriteClick)
        }

        val onSeenItemClick: (CartSeenItem) -> Unit = { item ->
            onEvent(CartNewAction.OpenSeenItem(item))
        }
        // The context travels inside the action together with the item.
        val onSeenItemAddToCart: (CartSeenItem) -> Unit = { item ->
            onEvent(CartNewAction.AddSeenItemToCart(item, context))
        }

        // This section is skipped entirely when there are no seen items; selection changes go
        // through PreviouslyViewedSelectionLambda wrapping onEvent.
        if (seenItems.isNotEmpty()) {
            SeenListItems(
                scrollState = scrollState,
                items = seenItems,
                onItemClick = onSeenItemClick,
                onSeenChange = PreviouslyViewedSelectionLambda(onEvent)
            )
        }

        // The summary is the last list entry, so it scrolls with the items, unlike
        // SelectedItemsBar, which stays below the list.
        item {
            CartSummary(viewState, onShowDiscountInfo)
        }
    }
}

@Composable
fun SelectedItemsBar(
    selected: Int,
    totalPrice: Long,
    onCheckout: () -> Unit
) {
    // The 6 dp elevation casts a shadow that separates the bar from the list above it.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        elevation = 6.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
            ) {
                // With nothing selected, the price and count are replaced by a prompt, and the
                // same selected > 0 check disables the button below.
                if (selected > 0) {
                    Text(
                        text = formatPrice(totalPrice),
                        style = ButtonTextStyles.Headline.bold
                    )
                    Text(
                        text = pluralStringResource(R.plurals.items_plural, selected, selected),
                        modifier = Modifier,
                        color = colorResource(R.color.text_secondary_on_white),
                        style = ButtonTextStyles.Body.regular
                    )
                } else {
                    Text(
                        text = stringResource(R.string.select_items_for_order),
                        modifier = Modifier,
                        color = colorResource(R.color.text_secondary_on_white),
                        style = ButtonTextStyles.Body.regular
                    )
                }
            }
            // The fixed 48 dp height keeps the button's size stable while the text column beside
            // it changes.
            Button(
                onClick = onCheckout,
                modifier = Modifier.height(48.dp),
                enabled = selected > 0,
                shape = RoundedCornerShape(12.dp)
            ) {
                Text(text = stringResource(R.string.checkout))
            }
        }
    }
}

@Composable
fun SellerInfo(item: CartItem) {
    Text(
        text = item.title,
        color = colorResource(R.color.text_disabled),
        style = ButtonTextStyles.Body.regular
    )
    Row(modifier = Modifier.padding(vertical = 6.dp)) {
        Text(
            text = "${stringResource(R.string.seller)} ${item.shop?.title}",
            modifier = Modifier,
            color = colorResource(R.color.text_disabled),
            style = ButtonTextStyles.Caption.regular
        )
        // The verified icon shows only when a shop is present and official is true; a null shop
        // counts as not official.
        if (item.shop?.official == true) {
            Image(
                painter = painterResource(R.drawable.ic_verified),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 6.dp)
            )
        }
    }
}

@Composable
fun SelectAllRow(
    selectedCount: Int,
    checked: Boolean,
    onSelectAll: () -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Delete is disabled when no line is checked; tapping it sends DeleteSelectedItems through
        // onSelectAll.
        TextButton(onClick = onSelectAll, enabled = selectedCount > 0) {
            Text(text = stringResource(R.string.delete))
        }
        Spacer(modifier = Modifier.weight(1f))
        // The label and the checkbox both send the inverse of the current checked value, so the
        // checkbox's own reported value is ignored and the two stay consistent.
        Text(
            text = stringResource(R.string.select_all),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 4.dp)
                .clickable { onCheckedChange(!checked) },
            style = ButtonTextStyles.Body.regular
        )
        AppCheckbox(checked = checked, onCheckedChange = { onCheckedChange(!checked) })
    }
    // A 1 dp divider in the emphasis colour is drawn under the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(R.color.emphasis_on_primary))
            .padding(bottom = 6.dp)
    )
}

@Composable
fun SoldOutBanner(items: ImmutableList<CartItem>, onCancel: () -> Unit) {
    // padding(16.dp, 8.dp) means 16 dp horizontally and 8 dp vertically.
    Row(modifier = Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The count is the number of sold-out lines; for example, 3 items pass 3 both to pick the
        // plural form and to fill its placeholder.
        Text(
            text = pluralStringResource(R.plurals.items_plural_sold_out, items.size, items.size),
            modifier = Modifier.weight(1f),
            style = ButtonTextStyles.Subtitle.medium
        )
        TextButton(onClick = onCancel) {
            Text(text = stringResource(R.string.clear))
        }
    }
}

@Composable
fun SoldOutItem(item: CartItem, onChecked: (CartItem) -> Unit) {
    // The card is clipped to CartItemShape before the white background is drawn, so the corners
    // come out rounded. The padding has no bottom side because the image's own bottom padding
    // supplies it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CartItemShape)
            .background(colorResource(R.color.white))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        Row {
            productImage(
                item.imageUrl,
                Modifier
                    .padding(bottom = 16.dp)
                    .width(84.dp)
                    .height(112.dp)
            )
            // The 34 dp end padding keeps the text clear of the favourite button placed in the
            // top-end corner.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp, end = 34.dp)
            ) {
                SellerInfo(item)
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.sold_out),
                    color = colorResource(R.color.warning_text_color),
                    style = ButtonTextStyles.Body.medium
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        // FavoriteButton overlays the Box's top-end corner, and its click passes the whole item to
        // onChecked.
        FavoriteButton(Modifier.align(Alignment.TopEnd), item.favorite, { onChecked(item) })
    }
}

/**
 * The list's last item: the order summary of the checked items (unit count, full total, the
 * discount off it) with the closest delivery.
 */
@Composable
fun CartSummary(viewState: CartNewViewState, onShowDiscountInfo: () -> Unit) {
    val checked = viewState.availableItems.filter { it.checked }
    // Values are widened to Long before multiplying. For example, fullPrice 1200 × 2 plus 500 × 3
    // gives a total of 3900; with sellPrice 1000 and 500, toPay is 3500 and the discount is 400.
    val total = checked.sumOf { it.fullPrice.toLong() * it.purchasingAmount }
    val toPay = checked.sumOf { it.sellPrice.toLong() * it.purchasingAmount }
    // itemCount counts units, which matches the count shown in CartContent's title.
    renderOrderSection(
        itemCount = checked.sumOf { it.purchasingAmount },
        discount = total - toPay,
        total = total,
        onShowDiscount = onShowDiscountInfo,
        delivery = viewState.closestDeliveryDateTime,
    )
}

/**
 * The sheet that confirms deleting the sold-out items: confirming calls onConfirm and then hides
 * the sheet, cancelling only hides it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteSoldOutItemsSheet(
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onConfirm: () -> Unit
) {
    // The empty content lambda means this layout is used only for its sheet and scrim, which are
    // drawn over CartContent's column.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(R.string.delete_items),
                    style = ButtonTextStyles.Title.medium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // onConfirm runs synchronously before the hide animation starts.
                Button(
                    onClick = {
                        onConfirm()
                        coroutineScope.launch { sheetState.hide() }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Text(text = stringResource(R.string.delete))
                }
                TextButton(
                    onClick = { coroutineScope.launch { sheetState.hide() } },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            }
        }
    ) {}
}

/** The cart item cards' shape: 12 dp corners, as the cart's graphics layers round them. */
val CartItemShape = RoundedCornerShape(12.dp)

/** The list's first item: the free-delivery status bar (as SoldOutsHeaderItem renders it). */
@Composable
fun CartHeader(viewState: CartNewViewState) {
    // Only headerState is passed on, so the bar sees none of the item lists.
    DeliveryStatusBar(viewState.headerState)
}

/**
 * One available item: a swipe-to-dismiss row whose favourite, checkbox and amount buttons send
 * the actions the cart's item callbacks send, keyed by the item's productId. Amount and selection
 * changes go through onItemEvent (which first closes the keyboard), the rest through onEvent.
 */
@Composable
fun LazyItemScope.CartItemRow(
    item: CartItem,
    onEvent: (CartNewAction) -> Unit,
    onItemEvent: (CartNewAction) -> Unit
) {
    // Each lambda captures this item, so its actions carry the item's productId; favourite changes
    // are tagged READY_TO_BUY.
    swipeToDismissItem(
        cartItem = item,
        onToggleProductFavorite = {
            onEvent(CartNewAction.ItemFavoriteChanged(item.productId, it, AvailabilityStatus.READY_TO_BUY))
        },
        onChecked = { onItemEvent(CartNewAction.ItemSelectionChanged(item.productId, it)) },
        onAddAmount = { onItemEvent(CartNewAction.OnAddAmount(item.productId)) },
        onSubtractAmount = { onItemEvent(CartNewAction.OnSubtractAmount(item.productId)) },
        onItemDismiss = { onEvent(CartNewAction.OnItemDismiss(item)) }
    )
}
