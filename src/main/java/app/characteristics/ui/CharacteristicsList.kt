/*
 * Renders the product's characteristic groups as one lazy column. Each group that has text chips
 * or options gets a spacer, a header row and its value list, and a fixed gap closes the list. The
 * column reports its height and its first visible item index back to the caller through callbacks,
 * and clicks on values go out through onCharacteristicClicked. CharacteristicTextRow draws each
 * header and flips its layout and colors when the group is marked expanded.
 */
package app.characteristics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.characteristics.ui.CharacteristicsComposables.spacer
import app.characteristics.ui.CharacteristicsComposables.title
import app.product.sku.CharacteristicPosition
import skuitem.ProductSkuItem
import skuitem.ProductSkuValue
import app.ui.textstyle.TextStyles14
import uz.uzum.app.R

@Composable
fun CharacteristicsList(
    listState: LazyListState,
    state: List<ProductSkuItem>,
    onCharacteristicClicked: (CharacteristicPosition) -> Unit,
    setPeekHeight: (Int) -> Unit,
    setCurrentScroll: (Int) -> Unit,
) {
    // Shown as the subtitle of any group that has no selected item.
    val color = stringResource(R.string.choose_characteristic)
    LazyColumn(
        state = listState,
        modifier = Modifier.onSizeChanged {
            // Reported in pixels whenever the column's measured size changes, including the first
            // layout.
            setPeekHeight(it.height)
        }
    ) {
        // Runs each time the item list is rebuilt, so the reported index is the value read during
        // that build.
        setCurrentScroll(listState.firstVisibleItemIndex)
        state.forEach {
            // If several values are flagged, the first selected one wins.
            val selected = it.items.firstOrNull { item -> item.isSelected }

            val characteristic = selected?.title ?: color


            val hasChips = it.items.any { item -> item is ProductSkuValue.TextValue }

            // Text values take priority. A group that mixes both kinds renders only its TextValue
            // entries, and a group with neither kind adds no items at all.
            val hasOptions = !hasChips && it.items.any { item -> item is ProductSkuValue.Option }

            if (hasChips) {
                item(
                    content = spacer,
                )
                item {
                    CharacteristicTextRow(
                        title = it.title,
                        subtitle = characteristic,
                        selected = it.isExpanded
                    )
                }
                // The group's isExpanded flag drives both the header highlight and the value
                // list's flag.
                item {
                    characteristicsList(
                        characteristics = it.items.filterIsInstance<ProductSkuValue.TextValue>(),
                        onCharacteristicClicked = onCharacteristicClicked,
                        hasSelectError = it.isExpanded
                    )
                }
            } else if (hasOptions) {
                item(
                    content = spacer,
                )
                item {
                    CharacteristicTextRow(
                        title = it.title,
                        subtitle = characteristic,
                        selected = it.isExpanded
                    )
                }
                item {
                    showCharacteristicsList(
                        values = it.items.filterIsInstance<ProductSkuValue.Option>(),
                        onCharacteristicClicked = onCharacteristicClicked,
                        enabled = it.isExpanded
                    )
                }
            }

        }
        // Added once after every group, so it appears even when state is empty.
        item(
            content = title,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CharacteristicTextRow(title: String, subtitle: String, selected: Boolean) {
    val style = TextStyles14.title.copy(
        color = colorResource(id = R.color.gray_dk40),
        fontSize = 13.sp
    )
    val subStyle = TextStyles14.caption.copy(
        color = colorResource(id = R.color.colorPrimary),
        fontSize = 13.sp
    )
    val subStyle2 = TextStyles14.caption.copy(
        color = colorResource(id = R.color.gray_dk40),
        fontSize = 13.sp
    )
    // FlowRow lets the second text wrap onto a new line when the pair does not fit the width.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = if (selected) R.color.error else R.color.white))
            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
    ) {
        // With title Size and subtitle M, an unselected row reads "Size: M" and a selected row
        // reads "M: Size" on the error background.
        Text(
            text = "${if (selected) subtitle else title}: ",
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            style = if (selected) subStyle else style
        )
        Text(
            text = if (selected) title else subtitle,
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            style = if (selected) style else subStyle2,
        )
    }
}
