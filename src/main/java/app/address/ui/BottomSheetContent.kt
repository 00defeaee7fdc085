/*
 * The sheet's layout is a single composable chosen by the state's type, and every action flows out
 * through the callbacks the caller passes in; nothing is held here. The search-field branch sends
 * edits, clearing, suggestion taps and its outlined button to those callbacks. The other branch
 * reduces each SearchState to a text, an optional helper and an optional ButtonConfig, and
 * SheetButton draws that config. All shown text goes through resolveText.
 */
package app.address.ui

import address.picker.AddressFieldState
import address.picker.ButtonConfig
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shimmer2.resolveText
import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion
import uz.uzum.app.R

/**
 * The address picker's sheet. Over the map it shows the address under the pin (or the search
 * progress, or why it cannot be used) with its main button, and a field that opens the search; in
 * the search it shows the typed text, its hint or error, the suggestions, and a button back to the
 * map.
 */
@Composable
fun BottomSheetContent(
    viewState: AddressFieldState,
    onRetryClick: () -> Unit,
    onExpandClicked: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onClearSearch: () -> Unit,
    onSuggestionClicked: (AddressSuggestion) -> Unit,
) {
    // One padded column holds either branch, so both share the same 16dp inset.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Exhaustive over the sealed state: adding a subtype stops compilation until it gets a
        // branch.
        when (viewState) {
            is AddressFieldState.AddressFieldViewState -> {
                // The value comes only from viewState.inputText, so a typed character shows once
                // the caller feeds it back through a new state.
                TextField(
                    value = viewState.inputText,
                    onValueChange = onSearchTextChanged,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(viewState.addressHint.resolveText()) },
                    trailingIcon = {
                        IconButton(onClick = onClearSearch) {
                            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
                        }
                    },
                    singleLine = true,
                )
                Text(
                    text = viewState.helperText.resolveText(),
                    style = MaterialTheme.typography.caption,
                    color = if (viewState is AddressFieldState.AddressFieldViewState.Error) {
                        // Only the Error subtype turns the helper red; every other field state
                        // uses the tertiary color.
                        colorResource(R.color.redStatusbarColor)
                    } else {
                        colorResource(R.color.light_text_tertiary)
                    },
                    modifier = Modifier.padding(top = 4.dp),
                )
                // Each suggestion is a clickable column that passes the whole AddressSuggestion to
                // onSuggestionClicked.
                LazyColumn(modifier = Modifier.padding(top = 8.dp)) {
                    items(viewState.suggestions) { suggestion ->
                        Column(modifier = Modifier.fillMaxWidth().clickable { onSuggestionClicked(suggestion) }) {
                            Text(suggestion.title, modifier = Modifier.padding(top = 8.dp))
                            // A null subtitle is drawn as empty text.
                            Text(suggestion.subtitle.orEmpty(), style = MaterialTheme.typography.caption)
                            Divider(modifier = Modifier.padding(top = 8.dp))
                        }
                    }
                }
                // The outlined button's tap goes to onRetryClick; its content comes from
                // MapButtonContentHolder, given this row scope.
                OutlinedButton(onClick = onRetryClick, modifier = Modifier.padding(top = 8.dp)) {
                    MapButtonContentHolder.mapButtonContent(this)
                }
            }

            is AddressFieldState.SearchState -> {
                // Each state maps to (text, helper, button). Content has no helper, SearchError
                // adds its resolved helperText, Searching uses the object's own text and button,
                // and ChooseFromMap shows its hint with no button.
                val (text, helper, button) = when (viewState) {
                    is AddressFieldState.SearchState.Content ->
                        Triple(viewState.inputText, null, viewState.button)
                    is AddressFieldState.SearchState.SearchError ->
                        Triple(viewState.inputText, viewState.helperText.resolveText(), viewState.button)
                    // Searching and ChooseFromMap are objects, so their texts and button are read
                    // from the object itself.
                    AddressFieldState.SearchState.Searching -> with(AddressFieldState.SearchState.Searching) {
                        Triple(searchingText.resolveText(), null, searchingButton)
                    }
                    AddressFieldState.SearchState.ChooseFromMap ->
                        Triple(AddressFieldState.SearchState.ChooseFromMap.chooseFromMapHint.resolveText(), null, null)
                }
                // An empty text falls back to the address hint: Content with inputText "" shows
                // addressHint. A tap on this line calls onExpandClicked.
                Text(
                    text = text.ifEmpty { viewState.addressHint.resolveText() },
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onExpandClicked),
                )
                // Only SearchError yields a helper, always drawn red here.
                if (helper != null) {
                    Text(
                        text = helper,
                        style = MaterialTheme.typography.caption,
                        color = colorResource(R.color.redStatusbarColor),
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
                // ChooseFromMap yields no button, so that state shows none.
                if (button != null) SheetButton(button)
            }
        }
    }
}

/** The sheet's main button as its [ButtonConfig] describes it. */
@Composable
private fun SheetButton(config: ButtonConfig) {
    // The disabled colors equal the enabled ones, so isEnabled false only blocks clicks; the
    // button does not look greyed.
    Button(
        onClick = config.onClick,
        enabled = config.isEnabled,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(config.backgroundColor),
            contentColor = colorResource(config.textColor),
            disabledBackgroundColor = colorResource(config.backgroundColor),
            disabledContentColor = colorResource(config.textColor),
        ),
    ) {
        // The label is resolved like the other texts, through resolveText.
        Text(config.text.resolveText())
    }
}
