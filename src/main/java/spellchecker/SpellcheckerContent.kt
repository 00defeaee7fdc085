package spellchecker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import searchbar.SearchInteractor
import searchheader.SearchHeaderState
import spellchecker.state.SpellcheckerState
import spellchecker.ui.SpellcheckerRender

/** Also the product list's results header (searchbar.SearchInteractor): it draws the spellchecker block. */
class SpellcheckerContent(private val viewModel: SpellcheckerViewModel) : SpellcheckerView, SearchInteractor {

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

    @Composable
    override fun content(modifier: Modifier) = render(modifier)

    // The spellchecker block knows no other state than its initial one yet.
    override fun render(state: SearchHeaderState) = setState(SpellcheckerState.Initial)
}
