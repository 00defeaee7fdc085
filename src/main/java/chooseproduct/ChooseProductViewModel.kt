/*
 * Pages products from the provider ten per page, cached in viewModelScope so re-collection after
 * view recreation reuses loaded pages.
 */
package chooseproduct

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.chat.di.ChatRepoProvider

class ChooseProductViewModel(provider: ChatRepoProvider) : ViewModel() {
    val items = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = provider
    ).flow.cachedIn(viewModelScope)
}
