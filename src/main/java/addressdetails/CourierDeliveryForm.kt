/*
 * Renders the courier delivery form inside a modal bottom sheet layout: a top bar, the read-only
 * address, editable apartment, entrance, floor, intercom and comment fields, a date and time
 * summary, and a Save button. Every value shown comes from AddressDetailUiState, and every edit or
 * pick goes back out through a callback. Only the sheet's visibility and its picker mode are kept
 * locally. Tapping the date or time field first sets the mode and then shows the sheet, so the
 * sheet renders the matching list. Picking an entry, or tapping the close icon, hides the sheet
 * again.
 */
package addressdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import app.shimmer2.UiText
import app.shimmer2.resolveText
import androidx.compose.material.TextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextFieldDefaults.textFieldColors
import app.contact.TopBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import uz.uzum.app.R
import textstyles.BodyStyleSets
import textstyles.HeadlineTextStyles
import textstyles.SubtitleTextStyles
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption

/**
 * Holds no form values itself. The caller must feed each callback's result back into state, or the
 * fields will not change.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowDeliveryForm(
    state: AddressDetailUiState,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    onApartmentChange: (String) -> Unit,
    onEntranceChange: (String) -> Unit,
    onFloorChange: (String) -> Unit,
    onIntercomPassChange: (String) -> Unit,
    onCommentChange: (String) -> Unit,
    onDateItemClick: (Pair<CourierDeliveryItem, UiText>) -> Unit,
    onTimeItemClick: (Pair<CourierDeliveryOption, UiText>) -> Unit,
    onSaveClick: () -> Unit
) {
    // show() and hide() are suspend functions that animate the sheet, so click lambdas launch them
    // in this scope; the scope is tied to this composition, so leaving it cancels a running
    // animation.
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden; with skipHalfExpanded set, show() goes straight to fully expanded instead of
    // stopping at half height.
    val formSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Which picker the bottom sheet shows: dates or time slots
    var showDateSelectMode by rememberSaveable(init = DefaultDateSelector)
    val sheetBackgroundColor: Color = colorResource(R.color.white)
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    // The sheet content is composed even while hidden, so it follows showDateSelectMode and the
    // latest state lists on every recomposition.
    ModalBottomSheetLayout(
        sheetContent = {
            showDateSelectMode.let { mode ->
                when (mode) {
                    // The selection callback runs synchronously before the hide animation is
                    // launched, so the caller's state update is not delayed by the animation.
                    DateTimeKind.DATE -> {
                        DateItemsList(
                            items = state.deliveryDates,
                            onItemSelected = { selected ->
                                onDateItemClick(selected)
                                coroutineScope.launch { formSheetState.hide() }
                            },
                            onClose = {
                                coroutineScope.launch { formSheetState.hide() }
                            },
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp)
                        )
                    }
                    // Mirrors the date branch but passes state.deliveryTimes and reports picks
                    // through onTimeItemClick.
                    DateTimeKind.TIME -> {
                        TimeItemsList(
                            items = state.deliveryTimes,
                            onItemSelected = { selected ->
                                onTimeItemClick(selected)
                                coroutineScope.launch { formSheetState.hide() }
                            },
                            onClose = {
                                coroutineScope.launch { formSheetState.hide() }
                            },
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp)
                        )
                    }
                }
            }
        },
        modifier = modifier,
        sheetState = formSheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(titleText = stringResource(R.string.delivery_address), onBackPressed = onBackPressed)

            // The padding sits outside verticalScroll, so the 16dp margin stays fixed and only the
            // inner content scrolls.
            // Weighted, so that a form longer than the sheet scrolls above Save instead of pushing it out.
            Column(modifier = Modifier.weight(1f, fill = false).padding(16.dp).verticalScroll(rememberScrollState())) {

                // Disabled and read-only with a no-op onValueChange, so it only displays
                // state.rawAddress; the edit icon has no click handler here.
                TextField(
                    value = state.rawAddress,
                    onValueChange = {},
                    enabled = false,
                    readOnly = true,
                    textStyle = BodyStyleSets.Standard.Short,
                    trailingIcon = { Icon(painterResource(R.drawable.ic_edit), contentDescription = null) }
                )

                // Forwards onIntercomPassChange under the parameter name onIntercomPasscodeChange.
                AddressFields(
                    modifier = Modifier.padding(top = 16.dp),
                    apartment = state.apartment,
                    entrance = state.entrance,
                    floor = state.floor,
                    intercomPasscode = state.intercomPasscode,
                    onApartmentChange = onApartmentChange,
                    onEntranceChange = onEntranceChange,
                    onFloorChange = onFloorChange,
                    onIntercomPasscodeChange = onIntercomPassChange,
                    onCommentChange = onCommentChange,
                    comment = state.comment
                )

                // The mode is assigned before show() is launched, so the sheet already shows the
                // right list as it slides in.
                DeliverySummary(
                    dateItem = state.selectedDate,
                    timeItem = state.selectedTime,
                    onDateClick = {
                        showDateSelectMode = DateTimeKind.DATE
                        coroutineScope.launch { formSheetState.show() }
                    },
                    onTimeClick = {
                        showDateSelectMode = DateTimeKind.TIME
                        coroutineScope.launch { formSheetState.show() }
                    },
                    modifier = Modifier.padding(top = 16.dp)
                )
            }

            // This Spacer and the form column both carry weight 1f, so they split the height left
            // after TopBar and Save equally. For example, 600dp left gives each a 300dp share, and
            // a 500dp form scrolls inside 300dp. With fill = false, a form shorter than its share
            // keeps its own height.
            Spacer(modifier = Modifier.weight(1f))

            // Only calls onSaveClick; nothing here checks the fields before saving.
            Button(
                onClick = onSaveClick,
                content = { Text(stringResource(R.string.save)) },
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPrimary)),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Emits a header row and then one clickable row per item, all as separate children of the caller's
 * layout. In the sheet these stack vertically. The modifier argument applies to the header row
 * only, so its 12dp/16dp padding does not reach the items, which use their own 16dp horizontal
 * padding.
 */
@Composable
fun DateItemsList(
    items: ImmutableList<Pair<CourierDeliveryItem, UiText>>,
    onItemSelected: (Pair<CourierDeliveryItem, UiText>) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The 40dp spacer sits opposite the close icon, so the weighted title is centred between
        // the two.
        Spacer(modifier = Modifier.size(40.dp))
        Text(
            text = stringResource(R.string.choose_date),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = HeadlineTextStyles.HeadlineStyleSet.bold
        )
        // Modifier order matters: clip makes the ripple and background circular, size fixes the
        // tap target at 28dp, and the padding applied last shrinks the drawn icon to 28 − 2×6 =
        // 16dp.
        Icon(
            painter = painterResource(R.drawable.ic_close_cross),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(28.dp)
                .clickable(onClick = onClose)
                .background(colorResource(R.color.lightGrey))
                .padding(6.dp)
        )
    }
    // Every entry is composed at once, with no lazy list. Each row remembers its own interaction
    // source, tied to the row's position in the loop.
    items.fastForEach { item ->
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onItemSelected(item) }
                )
        ) {
            // Displays the UiText half of the pair; the whole pair, including the
            // CourierDeliveryItem, is what gets passed to onItemSelected.
            Text(
                text = item.second.resolveText(),
                style = BodyStyleSets.Standard.Short.copy(color = colorResource(R.color.light_black_text)),
                modifier = Modifier.padding(top = 8.dp)
            )
            Divider(
                modifier = Modifier.padding(top = 6.dp),
                color = colorResource(R.color.emphasis_on_primary),
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * Same layout as DateItemsList, with the delivery time title and CourierDeliveryOption pairs, so a
 * layout change made in one must be copied to the other.
 */
@Composable
fun TimeItemsList(
    items: ImmutableList<Pair<CourierDeliveryOption, UiText>>,
    onItemSelected: (Pair<CourierDeliveryOption, UiText>) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.size(40.dp))
        Text(
            text = stringResource(R.string.delivery_time),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = HeadlineTextStyles.HeadlineStyleSet.bold
        )
        Icon(
            painter = painterResource(R.drawable.ic_close_cross),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(28.dp)
                .clickable(onClick = onClose)
                .background(colorResource(R.color.lightGrey))
                .padding(6.dp)
        )
    }
    // Every entry is composed at once. Each row remembers its own interaction source, tied to the
    // row's position in the loop.
    items.fastForEach { item ->
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onItemSelected(item) }
                )
        ) {
            // Shows only the UiText label; the CourierDeliveryOption travels unchanged inside the
            // pair handed to onItemSelected.
            Text(
                text = item.second.resolveText(),
                style = BodyStyleSets.Standard.Short.copy(color = colorResource(R.color.light_black_text)),
                modifier = Modifier.padding(top = 8.dp)
            )
            Divider(
                modifier = Modifier.padding(top = 6.dp),
                color = colorResource(R.color.emphasis_on_primary),
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * Requires both a selected date and a selected time; neither pair may be null, so state must
 * always hold a default selection.
 */
@Composable
fun DeliverySummary(
    dateItem: Pair<CourierDeliveryItem, UiText>,
    timeItem: Pair<CourierDeliveryOption, UiText>,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.delivery_date_time),
            style = SubtitleTextStyles.SubtitleCompactStyleSet.regular
        )

        // The field is disabled, so it takes no focus or typing, and the tap goes to the clickable
        // modifier instead. The disabled colours are overridden so the value and label keep the
        // normal text colour instead of looking greyed out.
        TextField(
            value = dateItem.second.resolveText(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickable(onClick = onDateClick),
            enabled = false,
            readOnly = true,
            label = { Text(stringResource(R.string.delivery_date)) },
            trailingIcon = { Icon(painterResource(R.drawable.ic_arrow_down), contentDescription = null) },
            singleLine = true,
            colors = textFieldColors(
                disabledTextColor = colorResource(R.color.light_black_text),
                disabledLabelColor = colorResource(R.color.light_black_text)
            )
        )

        // Works like the date field, but a tap calls onTimeClick and the label shows the delivery
        // time.
        TextField(
            value = timeItem.second.resolveText(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickable(onClick = onTimeClick),
            enabled = false,
            readOnly = true,
            label = { Text(stringResource(R.string.delivery_time)) },
            trailingIcon = { Icon(painterResource(R.drawable.ic_arrow_down), contentDescription = null) },
            singleLine = true,
            colors = textFieldColors(
                disabledTextColor = colorResource(R.color.light_black_text),
                disabledLabelColor = colorResource(R.color.light_black_text)
            )
        )

    }
}

/**
 * Each field only reports raw text to its callback; nothing here trims, validates or limits
 * length.
 */
@Composable
fun AddressFields(
    modifier: Modifier,
    apartment: String,
    entrance: String,
    floor: String,
    intercomPasscode: String,
    comment: String,
    onApartmentChange: (String) -> Unit,
    onEntranceChange: (String) -> Unit,
    onFloorChange: (String) -> Unit,
    onIntercomPasscodeChange: (String) -> Unit,
    onCommentChange: (String) -> Unit,
) {
    // Lays out two rows of paired fields, then the comment and its hint, with 8dp between them.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Both fields have weight 1f, so each takes half of the row width left after the 16dp gap.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextField(
                value = apartment,
                onValueChange = onApartmentChange,
                modifier = Modifier.weight(1f),
                textStyle = BodyStyleSets.Standard.Short,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                placeholder = { Text(stringResource(R.string.apartment)) },
                singleLine = true
            )
            TextField(
                value = entrance,
                onValueChange = onEntranceChange,
                modifier = Modifier.weight(1f),
                textStyle = BodyStyleSets.Standard.Short,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                placeholder = { Text(stringResource(R.string.entrance)) },
                singleLine = true
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextField(
                value = floor,
                onValueChange = onFloorChange,
                modifier = Modifier.weight(1f),
                textStyle = BodyStyleSets.Standard.Short,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                placeholder = { Text(stringResource(R.string.floor)) },
                singleLine = true
            )
            TextField(
                value = intercomPasscode,
                onValueChange = onIntercomPasscodeChange,
                modifier = Modifier.weight(1f),
                textStyle = BodyStyleSets.Standard.Short,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                placeholder = { Text(stringResource(R.string.intercom)) },
                singleLine = true
            )
        }
        // This field is not single-line, so a long comment can wrap onto more lines. Done closes
        // the keyboard instead of moving focus.
        TextField(
            value = comment,
            onValueChange = onCommentChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = BodyStyleSets.Standard.Short,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            placeholder = { Text(stringResource(R.string.courier_comment)) }
        )
        // A fixed hint under the comment field; it is not tied to the comment's value.
        Text(
            text = stringResource(R.string.courier_comment_text),
            style = SubtitleTextStyles.SubtitleStyleSet.regular.copy(color = colorResource(R.color.light_text_tertiary))
        )
    }
}
