package app.search.suggest

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.search.bar.ClearSuggestsSection
import search.suggest.SearchSuggest
import uz.uzum.app.R

@Composable
fun HistorySuggestsBlock(
    historySuggests: List<SearchSuggest>,
    onHistorySuggestClicked: (SearchSuggest) -> Unit,
    removeSingleSuggest: (SearchSuggest) -> Unit,
    removeAllSuggests: () -> Unit,
    onSuggestImpression: (SearchSuggest, position: Int) -> Unit
) {
    // The clear-all header sits above the list. removeSingleSuggest is passed as showRemoveIcon,
    // so each row's remove action is wired to it.
    Column {
        ClearSuggestsSection(
            title = R.string.text_suggests_history_block_title,
            removeAllSuggests = removeAllSuggests
        )
        SuggestList(
            list = historySuggests,
            onItemClicked = onHistorySuggestClicked,
            onSuggestImpression = onSuggestImpression,
            showRemoveIcon = removeSingleSuggest
        )
    }
}
