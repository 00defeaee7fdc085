/*
 * Waits 2000 ms in the caller's coroutine, then starts loadReviewsBlockData in viewModelScope, so
 * the load is no longer tied to the caller.
 */
package mainpage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun reloadDrabeTiaBlock(viewModel: MainPageViewModel) {
    delay(2000)
    viewModel.viewModelScope.launch { viewModel.loadReviewsBlockData() }
}
