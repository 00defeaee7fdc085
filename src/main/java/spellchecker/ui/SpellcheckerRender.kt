package spellchecker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import spellchecker.SpellcheckerEvents
import spellchecker.state.SpellcheckerState

/** Draws the spellchecker block for [state]; the initial state has nothing to show. */
@Composable
fun SpellcheckerRender(
    state: SpellcheckerState,
    onEvent: (SpellcheckerEvents) -> Unit,
    modifier: Modifier,
) {
    when (state) {
        SpellcheckerState.Initial -> Unit
    }
}
