/*
 * Emits Unit on verticalOffersChannel; the fragment responds by showing pager page 1.
 */
package mainpage

suspend fun openDratanexClicked(viewModel: MainPageViewModel) = viewModel.verticalOffersChannel.emit(Unit)
