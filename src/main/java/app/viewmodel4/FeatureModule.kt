package app.viewmodel4

import a7.module
import am.viewModel
import app.navigation3.AppRouter
import app.orders.OrdersViewModel
import paging.OrderHistoryPagingSource

/**
 * Router and needRefresh come from the caller; the lambda builds a new paging source (orders of that
 * status) each time it is invoked.
 */
val module = module {
    viewModel { (router: AppRouter, needRefresh: String) ->
        OrdersViewModel(get(), get(), get(), { OrderHistoryPagingSource(needRefresh) }, get(), router, get())
    }
}
