/*
 * Builds a bottom sheet where a product's characteristic values are picked, and shows the matching
 * SKU with its summed stock. The sheet then either adds that SKU to the cart or offers an
 * availability notification. Picks live in a remembered map keyed by characteristic index. Each
 * click toggles an entry, remaps the category list through mapCharacteristicsWithState and
 * recomputes the shown SKU with computeSelected. The buy action from SkuDetails runs through
 * onSkuChanged, which hands the SKU to addToCart only when every characteristic has a pick.
 * Otherwise it remaps with expansion switched on, and the first expanded category is scrolled into
 * view.
 */
package app.sku.ui

import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.characteristics.ui.CharacteristicsList
import app.contact.DragHandle
import app.product.sku.CharacteristicPosition
import app.product.sku.SelectedSku
import app.sku.state.ZenbeTecState
import app.util2.CoreUtils
import quick.cart.mapCharacteristics
import quick.cart.mapCharacteristicsWithState
import ru.mivevik.api.model.ProductPhoto
import ru.mivevik.domain.product.SeltaTo
import ru.mivevik.domain.product.ProductSku

/**
 * Keeps its selection in remembered local state, so picks survive recomposition but are lost when
 * the sheet leaves composition. Results leave it only through the callback parameters.
 */
@Composable
fun ZenbeTec(
    state: ZenbeTecState,
    characteristics: List<SeltaTo>,
    photos: List<ProductPhoto>,
    addToCart: (ProductSku) -> Unit,
    notifyAboutAvailability: (ProductSku) -> Unit,
    setPeekHeight: (Int) -> Unit,
    setCurrentScroll: (Int) -> Unit,
    close: () -> Unit
) {
    val view = LocalView.current
    // The predicate marks a position as available when at least one SKU carries it and has a
    // positive availableAmount. For example, a value held only by SKUs with amount 0 reports
    // false.
    val characteristicListCategories = mapCharacteristics(
        characteristics,
        photos,
        emptyMap(),
        { position ->
            state.skus
                .any { sku ->
                    sku.characteristics
                        .map { CharacteristicPosition(it.charIndex, it.valueIndex) }
                        .contains(position) && sku.availableAmount > 0
                }
        },
        NoAvailabilityFilter,
        false,
    )
    // Seeded once from the first mapping. Because remember has no keys, later recompositions keep
    // this value, and only the click and buy handlers replace it.
    val characteristicListCategoriesWithState =
        remember { mutableStateOf(characteristicListCategories) }

    // With no SKUs the composable returns here and draws nothing, so everything below may rely on
    // firstSku existing.
    val firstSku = state.skus.firstOrNull() ?: return
    val selectedSkuId = remember { mutableStateOf(firstSku.id) }
    // The predicate ignores its argument and selectedSkuId starts as firstSku.id, so the first SKU
    // is taken. The amount starts as the stock of all SKUs: amounts 2, 0 and 3 give 5.
    val selectedSku = remember {
        mutableStateOf(
            SelectedSku(
                sku = state.skus.first { firstSku.id == selectedSkuId.value },
                amount = state.skus.sumOf { sku -> sku.availableAmount }
            )
        )
    }
    // Maps a characteristic index to its picked position, so there is at most one pick per
    // characteristic. The map is changed in place, so a handler must assign another state
    // afterwards for the UI to update.
    val selectedCharacteristics = remember { mutableStateOf(mutableMapOf<Int, CharacteristicPosition>()) }

    // Prefers the SKUs matching every selected characteristic, otherwise those matching any of them
    fun computeSelected(): SelectedSku? {
        val selected = selectedCharacteristics.value
        val skus = state.skus
        val firstStateSku = skus.firstOrNull()
        // The selection counts as full when the pick count equals the first SKU's characteristic
        // count, which treats every SKU as having that many characteristics.
        val allSelected = firstStateSku != null && firstStateSku.characteristics.size == selected.size
        if (allSelected && selected.isNotEmpty()) {
            // With picks (0,1) and (1,2), only SKUs holding both positions pass, and amount sums
            // the stock of all of them.
            val selectedList = skus.filter { sku ->
                (CoreUtils.toCharacteristicPairs(sku.characteristics) intersect selected.values).size == selected.size
            }
            val amount = selectedList.sumOf { sku -> sku.availableAmount }
            val matchingSku = selectedList.firstOrNull()
            if (matchingSku != null) {
                return SelectedSku(
                    sku = matchingSku,
                    amount = amount
                )
            }
        }
        // Also reached when a full selection matches no SKU. With an empty selection nothing
        // intersects, so null is returned.
        val partiallyMatchingList = skus.filter { sku ->
            (selected.values intersect CoreUtils.toCharacteristicPairs(sku.characteristics)).isNotEmpty()
        }
        return if (partiallyMatchingList.isEmpty()) null else
            SelectedSku(
                sku = partiallyMatchingList.first(),
                amount = partiallyMatchingList.sumOf { sku -> sku.availableAmount }
            )
    }

    // Clicking the value already picked for a characteristic removes it, and clicking another
    // value replaces it. With (0,1) picked, clicking (0,1) clears characteristic 0 and clicking
    // (0,2) switches it.
    val onCharacteristicSelectedInternal: (CharacteristicPosition) -> Unit = { position ->
        val currentList = selectedCharacteristics.value
        val currentCharacteristic: CharacteristicPosition? = currentList[position.indexOfCharacteristicsArray]
        if (currentCharacteristic != null && currentCharacteristic.indexOfValueInCharacteristicArray == position.indexOfValueInCharacteristicArray) {
            currentList.remove(position.indexOfCharacteristicsArray)
        } else {
            currentList[position.indexOfCharacteristicsArray] = position
        }
        characteristicListCategoriesWithState.value =
            mapCharacteristicsWithState(
                characteristics,
                photos,
                state,
                selectedCharacteristics.value,
                isCharacteristicsExpanded = false,
            )
        val newSelectedSku = computeSelected()
        if (newSelectedSku != null) {
            // A null result leaves the previous SKU shown, so clearing every pick does not reset
            // the sheet.
            selectedSku.value = newSelectedSku
        }
    }

    // Adding to cart is allowed only once every characteristic has a value. Otherwise the list is
    // remapped with the characteristics still without a value expanded (flagged).
    val onSkuChanged: (ProductSku) -> Unit = { productSku ->
        val characteristicsAmount = firstSku.characteristics.size
        val currentlySelectedCharacteristicsAmount = selectedCharacteristics.value.size
        val canBeBuyedNow =
            characteristicsAmount == currentlySelectedCharacteristicsAmount
        if (canBeBuyedNow) {
            // Every characteristic has a pick here, so the SKU passed from SkuDetails goes to the
            // cart after a tap feedback.
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            addToCart(productSku)
        } else {
            characteristicListCategoriesWithState.value =
                mapCharacteristicsWithState(
                    characteristics,
                    photos,
                    state,
                    selectedCharacteristics.value,
                    isCharacteristicsExpanded = true,
                )
            // Rejection feedback is given only if the remap actually expanded some category.
            if (characteristicListCategoriesWithState.value.any { it.isExpanded }) {
                val feedbackConstant =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // REJECT is available from API 30 (R), so older devices get LONG_PRESS
                        // instead.
                        HapticFeedbackConstants.REJECT
                    } else {
                        HapticFeedbackConstants.LONG_PRESS
                    }
                view.performHapticFeedback(feedbackConstant)
            }
        }
    }
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                val listState = rememberLazyListState()
                ProductSkuSheet(state.product, selectedSku.value, close)
                // A weight with fill = false lets the list shrink to its content. The unweighted
                // details below are measured first, so the button keeps its room.
                Box(modifier = Modifier.weight(1f, fill = false)) {
                    CharacteristicsList(
                        listState,
                        state = characteristicListCategoriesWithState.value,
                        onCharacteristicClicked = onCharacteristicSelectedInternal,
                        setPeekHeight = setPeekHeight,
                        setCurrentScroll = setCurrentScroll,
                    )
                }
                // Scrolls the list to the first highlighted characteristic
                val highlightedContainer =
                    characteristicListCategoriesWithState.value.firstOrNull { it.isExpanded }
                if (highlightedContainer != null) {
                    // The effect is tied to this composition, so a pending scroll is cancelled when
                    // the selector leaves composition.
                    LaunchedEffect(characteristicListCategoriesWithState.value) {
                        // The expanded category's id is used as the item index to scroll to.
                        listState.animateScrollToItem(highlightedContainer.id)
                    }
                }
                Box(modifier = Modifier.fillMaxWidth()) {
                    SkuDetails(
                        selectedSku = selectedSku.value,
                        notifyAboutAvailability = notifyAboutAvailability,
                        onSkuChanged = onSkuChanged,
                    )
                }
            }
            // Placed after the Column in the Box, so the handle is drawn over the sheet content at
            // its top centre.
            DragHandle(Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Needs the BoxScope receiver to align its Column. It switches on the amount only, not on whether
 * the selection is complete.
 */
@Composable
fun BoxScope.SkuDetails(
    selectedSku: SelectedSku,
    notifyAboutAvailability: (ProductSku) -> Unit,
    onSkuChanged: (ProductSku) -> Unit,
) {
    // Zero means no matching SKU has stock, so a notify option replaces buying. The button sits at
    // the bottom of the sheet.
    Column(modifier = Modifier.align(Alignment.BottomCenter)) {
        if (selectedSku.amount == 0) {
            notifyAvailability(selectedSku, notifyAboutAvailability)
        } else {
            addToCartButton(selectedSku, onSkuChanged)
        }
    }
}
