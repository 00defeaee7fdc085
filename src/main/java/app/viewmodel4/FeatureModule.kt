package app.viewmodel4

import a7.module
import am.viewModel
import app.navigation3.AppRouter
import app.orders.OrdersViewModel
import screenargs.ScreenArgs

/**
 * Router and needRefresh come from the caller; the lambda builds a new ScreenArgs each time it is
 * invoked.
 */
val module = module {
    viewModel { (router: AppRouter, needRefresh: String) ->
        OrdersViewModel(get(), get(), get(), { ScreenArgs(needRefresh) }, get(), router, get())
    }
}
