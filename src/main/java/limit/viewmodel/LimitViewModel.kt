package limit.viewmodel

/** The installment landing's view model under the name the limit module registers it by. */
typealias LimitViewModel = pepsi.PepsiViewModel
