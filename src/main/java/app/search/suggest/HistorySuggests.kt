package app.search.suggest

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.search.bar.ShowClearSuggestsSection
import search.suggest.TextSuggest
import uz.uzum.app.R

@Composable
fun HistorySuggestsBlock(
    historySuggests: List<TextSuggest>,
    onHistorySuggestClicked: (TextSuggest) -> Unit,
    removeSingleSuggest: (TextSuggest) -> Unit,
    removeAllSuggests: () -> Unit,
    onSuggestImpression: (TextSuggest, position: Int) -> Unit
) {
    // The clear-all header sits above the list. removeSingleSuggest is passed as onRemoveClick,
    // so each row's remove action is wired to it.
    Column {
        ShowClearSuggestsSection(
            titleRes = R.string.text_suggests_history_block_title,
            onClear = removeAllSuggests
        )
        SuggestList(
            textSuggests = historySuggests,
            onTextSuggestClicked = onHistorySuggestClicked,
            onSuggestImpression = onSuggestImpression,
            onRemoveClick = removeSingleSuggest
        )
    }
}
