package address.suggestion

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SuggestionTextWatcher(
    private val fragment: AddressSuggestionBottomFragment
) : TextWatcher {

    private var queryJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = fragment.viewModel

        // Each text change launches its own query in the view model's scope, not the fragment's
        // lifecycle, and cancels the query of the text before.
        queryJob?.cancel()
        queryJob = viewModel.viewModelScope.launch {
            viewModel.handleSuggestionsQuery(s)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
