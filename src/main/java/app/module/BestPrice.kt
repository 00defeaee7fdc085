package app.module

import bestprice.BestPriceApi

/*
 * The best-price feature's layers as this module registers them (view model over repository over
 * service over BestPriceApi); no screen in the tree reads a member of them yet.
 */

/** The best-price service over its API. */
class Service(val api: BestPriceApi)

/** The best-price repository over its service. */
class Repository(val service: Service)

/** The best-price view model of one product option, by id. */
class ViewModel(val repository: Repository, val id: Int) : androidx.lifecycle.ViewModel()
