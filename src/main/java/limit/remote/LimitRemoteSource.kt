package limit.remote

/** The installment landing's page source under the name the limit module registers it by. */
typealias LimitRemoteSource = routing.PepsiRouter
