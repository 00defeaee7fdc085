/*
 * Connects a ScopedContent host to CharacteristicsViewModel. bindScope forwards the bound
 * SeltaToData as an UpdateData event. renderContent reads the current view state and passes it to
 * characteristicsContent, together with onEvent.
 */
package characteristics

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.characteristics.ui3.characteristicsContent
import app.pelvoza.ScopedContent
import belvifen.SeltaToData

internal class CharacteristicsContent(private val viewModel: CharacteristicsViewModel) :
    ScopedContent {

    @Composable
    override fun renderContent(modifier: Modifier) {
        val viewState = viewModel.viewState.value
        characteristicsContent(
            viewState,
            viewModel::onEvent,
            modifier
        )
    }

    override fun bindScope(scope: SeltaToData) {
        viewModel.onEvent(CharacteristicsEvent.UpdateData(scope))
    }
}
