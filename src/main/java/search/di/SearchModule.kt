/*
 * Declares how to build the cart raffle API, the promo use case that receives that API, and
 * RaffleAnalytics.
 */
package search.di

import a7.module
import at.named
import config.ServiceTag
import retrofit2.Retrofit
import app.raffle.RaffleAnalytics
import raffle.CartActionsApi
import raffle.panel.GetCartRafflePromo

val cartRaffleModule = module {
    factory<CartActionsApi> {
        val adapterName = ServiceTag.ApiTag.adapterName
        // Resolves the Retrofit instance registered under ApiTag's adapterName rather than a
        // default instance.
        get<Retrofit>(named(adapterName)).create(CartActionsApi::class.java)
    }

    factory {
        GetCartRafflePromo(
            api = get()
        )
    }

    factory<RaffleAnalytics> { RaffleAnalytics() }
}
