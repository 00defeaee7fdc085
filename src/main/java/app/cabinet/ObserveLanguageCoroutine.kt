/*
 * Each non-null language updates the language row: its icon goes on the left and a forward arrow
 * on the right, and its name becomes the hint.
 */
package app.cabinet

import app.auth2.AuthViewModel
import kotlinx.coroutines.flow.filterNotNull
import uz.uzum.app.R

suspend fun observeLanguageCoroutine(viewModel: AuthViewModel, cabinet: CabinetFragment) {
    viewModel.languageState.filterNotNull().collect { language ->
        cabinet.binding.choosingLanguageOptionTextView.setCompoundDrawablesWithIntrinsicBounds(language.icon, 0, R.drawable.ic_forward_arrow, 0)
        cabinet.binding.languageHintTextView.text = language.name
    }
}
