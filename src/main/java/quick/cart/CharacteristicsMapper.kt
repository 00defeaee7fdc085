/*
 * Turns characteristic groups into ProductSkuItem rows. Each value gets a CharacteristicPosition
 * built from its group and value indexes, is tested by two predicates for availability and
 * selection, and becomes a photo, color or text entry. mapCharacteristicsWithState builds those
 * predicates from the state and the current selection, then delegates to mapCharacteristics. The
 * selection map is keyed by group index, and that key also controls whether a row is expanded.
 */
package quick.cart

import app.color2.ColorChecker.isColor
import app.product.sku.CharacteristicPosition
import ru.mivevik.api.model.ProductPhoto
import ru.mivevik.domain.product.SeltaTo
import skuitem.ProductSkuItem
import skuitem.ProductSkuValue
import app.sku.state.ZenbeTecState

/**
 * A group's list index serves as both the ProductSkuItem id and the CharacteristicPosition group
 * index. The order of characteristics must therefore match the indexes used in the selection map
 * and the predicates.
 */
fun mapCharacteristics(
    characteristics: List<SeltaTo>,
    photos: List<ProductPhoto>,
    selectedCharacteristics: Map<Int, CharacteristicPosition>,
    isSkuPositionAvailable: (CharacteristicPosition) -> Boolean,
    isSelected: (CharacteristicPosition) -> Boolean,
    isCharacteristicsExpanded: Boolean,
): ArrayList<ProductSkuItem> =
    characteristics.mapIndexedTo(ArrayList(characteristics.size)) { characteristicGroupId, characteristicGroup ->
        val title = characteristicGroup.title
        val items =
            characteristicGroup.values
                .mapIndexed { index, itemValue ->
                    val itemTitle = itemValue.title
                    val itemText = itemValue.value
                    val position =
                        CharacteristicPosition(
                            indexOfCharacteristicsArray = characteristicGroupId,
                            indexOfValueInCharacteristicArray = index,
                        )
                    val isAvailable = isSkuPositionAvailable(position)
                    val isPositionSelected = isSelected(position)
                    // A photo is matched when its color field equals the raw value; the first
                    // match wins.
                    val itemPhotoValue = photos.firstOrNull { it.color == itemValue.value }
                    when {
                        // A color value uses a photo swatch when a matching photo exists. A color
                        // with no matching photo falls back to ColorValue, and any value that
                        // isColor rejects becomes text.
                        isColor(itemText) && itemPhotoValue != null ->
                            ProductSkuValue.PhotoValue(
                                title = itemTitle,
                                position = position,
                                isSelected = isPositionSelected,
                                isAvailable = isAvailable,
                                photo = itemPhotoValue,
                            )
                        isColor(itemText) ->
                            ProductSkuValue.ColorValue(
                                title = itemTitle,
                                position = position,
                                isSelected = isPositionSelected,
                                isAvailable = isAvailable,
                                color = itemText,
                            )
                        else ->
                            ProductSkuValue.TextValue(
                                title = itemTitle,
                                position = position,
                                isEnabled = isAvailable,
                                isSelected = isPositionSelected,
                            )
                    }
                }
        // A group is expanded only while the global flag is on and nothing in that group is
        // selected. For example, with the flag true and key 0 selected, group 0 is collapsed and
        // group 1 stays open.
        val isExpanded = characteristicGroupId !in selectedCharacteristics && isCharacteristicsExpanded
        ProductSkuItem(
            id = characteristicGroupId,
            title = title,
            items = items,
            isExpanded = isExpanded,
        )
    }

/**
 * Availability checks the whole selection with each candidate swapped in, while selection checks
 * only the candidate's own group.
 */
fun mapCharacteristicsWithState(
    characteristics: List<SeltaTo>,
    photos: List<ProductPhoto>,
    state: ZenbeTecState,
    selectedCharacteristics: Map<Int, CharacteristicPosition>,
    isCharacteristicsExpanded: Boolean,
): ArrayList<ProductSkuItem> =
    mapCharacteristics(
        photos = photos,
        characteristics = characteristics,
        selectedCharacteristics = selectedCharacteristics,
        isSkuPositionAvailable =
            SkuAvailabilityPredicate(
                state = state,
                selectedCharacteristics = selectedCharacteristics,
            ),
        isSelected = SelectedCharacteristicPredicate(selectedCharacteristics),
        isCharacteristicsExpanded = isCharacteristicsExpanded,
    )
