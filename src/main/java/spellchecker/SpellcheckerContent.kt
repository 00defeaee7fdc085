package spellchecker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import spellchecker.state.SpellcheckerState
import spellchecker.ui.SpellcheckerRender

class SpellcheckerContent(private val viewModel: SpellcheckerViewModel) : SpellcheckerView {

    @Composable
    override fun render(modifier: Modifier) {
        val state = viewModel.viewState.value
        // UI events go straight to the view model's onEvent.
        SpellcheckerRender(state, viewModel::onEvent, modifier)
    }

    override fun setState(state: SpellcheckerState) {
        // Writes the view model's stateFlow, which content() returns on the next composition.
        viewModel.stateFlow.value = state
    }
}
