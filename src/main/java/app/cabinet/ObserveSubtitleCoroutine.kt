/*
 * Copies each city selection value into the city hint text.
 */
package app.cabinet

import app.auth2.AuthViewModel

suspend fun observeSubtitleCoroutine(viewModel: AuthViewModel, cabinet: CabinetFragment) {
    viewModel.citySelection.collect { cabinet.binding.cityHintTextView.text = it }
}
