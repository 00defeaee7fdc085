package address.suggestion

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SuggestionTextWatcher(
    private val fragment: AddressSuggestionBottomFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = fragment.viewModel

        // Each text change launches its own query in the view model's scope, not the fragment's
        // lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.handleSuggestionsQuery(s)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
