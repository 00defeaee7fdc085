/*
 * Renders a product's characteristic groups as stacked Compose sections, each with a heading and a
 * row of selectable values. CharacteristicsScreen emits nothing when the view state has no groups;
 * otherwise it wraps the event callback and passes the groups and the loading flag to
 * CharacteristicsList. For each group, CharacteristicsList works out the heading value and chooses
 * one row type, then places that row inside CharacteristicSection. The section paints a negative
 * background when the group is flagged, then draws the CharacteristicText heading above the row.
 * The loading flag travels down as emphasized/highlighted and switches on a loading placeholder on
 * the heading and in the option row.
 */
package app.characteristics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.characteristics2.ColorsRow
import app.characteristics2.CharacteristicsRow
import app.characteristics2.OptionsRow
import app.product.characteristics.CharacteristicValue
import modifiers.loadingPlaceholder
import solroza.SolroZaEvent
import solroza.SolroZaViewState
import skucharacteristics.CharacteristicEntry.ChipEntry
import skucharacteristics.CharacteristicEntry.OptionEntry
import skucharacteristics.CharacteristicEntry.SwatchEntry
import skucharacteristics.CharacteristicGroup
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

@Composable
internal fun CharacteristicsList(
    characteristics: List<CharacteristicGroup>,
    emphasized: Boolean,
    onCharacteristicClicked: (CharacteristicValue) -> Unit,
    modifier: Modifier,
) {
    val chooseStr = stringResource(id = R.string.choose_characteristic)

    Column(
        modifier = modifier,
    ) {
        for (characteristic in characteristics) {
            val entries = characteristic.items
            // Uses the label of the first selected entry, falling back to the localized prompt;
            // for a group with no selected entry, the heading reads "<title>: <prompt>".
            val selectedText = entries.firstOrNull { it.selected }?.label ?: chooseStr
            // Branches are tested in order, so a group holding any ChipEntry renders only chips,
            // even if it also holds swatches or options, and filterIsInstance drops entries of the
            // other kinds. A group with none of the three kinds renders nothing.
            when {
                entries.any { it is ChipEntry } -> CharacteristicSection(
                    title = characteristic.title,
                    selectedValue = selectedText,
                    emphasized = emphasized,
                    negative = characteristic.negative,
                ) {
                    CharacteristicsRow(
                        items = entries.filterIsInstance<ChipEntry>(),
                        onCharacteristicClicked = onCharacteristicClicked,
                    )
                }

                entries.any { it is SwatchEntry } -> CharacteristicSection(
                    title = characteristic.title,
                    selectedValue = selectedText,
                    emphasized = emphasized,
                    negative = characteristic.negative,
                ) {
                    ColorsRow(
                        items = entries.filterIsInstance<SwatchEntry>(),
                        onCharacteristicClicked = onCharacteristicClicked,
                    )
                }

                entries.any { it is OptionEntry } -> CharacteristicSection(
                    title = characteristic.title,
                    selectedValue = selectedText,
                    emphasized = emphasized,
                    negative = characteristic.negative,
                ) {
                    // Of the three row types, only the option row receives the emphasized flag.
                    OptionsRow(
                        items = entries.filterIsInstance<OptionEntry>(),
                        onCharacteristicClicked = onCharacteristicClicked,
                        emphasized = emphasized,
                    )
                }
            }
        }
    }
}

@Composable
internal fun CharacteristicSection(
    title: String,
    selectedValue: String,
    emphasized: Boolean,
    negative: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Negative groups get the negative surface color; all others stay transparent, so the parent
    // background shows through.
    val backgroundColor = when (negative) {
        true -> colorResource(uz.uzum.app.R.color.surface_negative_rest)
        else -> Color.Transparent
    }
    Surface(color = backgroundColor) {
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            CharacteristicText(
                label = title,
                value = selectedValue,
                highlighted = emphasized,
                negative = negative,
            )
            // The row is emitted after the heading in the same padded Column, so it appears below
            // the title and shares the 16dp vertical padding.
            content()
        }
    }
}

@Composable
internal fun CharacteristicsScreen(
    viewState: SolroZaViewState,
    onEvent: (SolroZaEvent) -> Unit,
    modifier: Modifier,
) {
    // With an empty list this returns early, so not even an empty Column is emitted and the
    // modifier is never applied.
    if (viewState.characteristics.isEmpty()) {
        return
    }

    // Keyed on onEvent, so the same lambda instance is reused across recompositions until onEvent
    // changes; each click is wrapped as a CharacteristicClicked event.
    val onCharacteristicClicked = remember(onEvent) {
        { characteristicValue: CharacteristicValue ->
            onEvent(SolroZaEvent.CharacteristicClicked(characteristicValue))
        }
    }

    CharacteristicsList(
        characteristics = viewState.characteristics,
        emphasized = viewState.isLoading,
        onCharacteristicClicked = onCharacteristicClicked,
        modifier = modifier,
    )
}

@Composable
internal fun CharacteristicText(
    label: String,
    value: String,
    highlighted: Boolean,
    negative: Boolean,
) {
    // Negative groups use the negative text color; all others use gray.
    val textColor = colorResource(
        id = if (negative) uz.uzum.app.R.color.text_negative else uz.uzum.app.R.color.gray_dk40
    )
    // Horizontal padding is applied before loadingPlaceholder, so the placeholder sits inside the
    // 16dp inset and is shown only while highlighted is true.
    Text(
        text = buildAnnotatedString {
            // The label plus ": " is set in the regular title style and the value in the emphasis
            // style, so "Size" and "M" render as "Size: M" with two distinct styles.
            withStyle(HeadlineTextStyles.TitleStyleSet.regular.toSpanStyle()) {
                append("$label: ")
            }
            withStyle(HeadlineTextStyles.TitleStyleSet.emphasis.toSpanStyle()) {
                append(value)
            }
        },
        modifier = Modifier.padding(horizontal = 16.dp).loadingPlaceholder(highlighted),
        color = textColor,
    )
}
