/*
 * Suspends while collecting the view model's UI state into the avatar collector.
 */
package app.cabinet

internal suspend fun CabinetFragment.setupAvatarCoroutine() {
    viewModel.uiState.collect(AvatarImageCollector(this))
}
