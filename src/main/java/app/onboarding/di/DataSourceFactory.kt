/*
 * Builds the offer paging source from an Int, a Long and a Boolean parameter, in that order; the
 * first two resolve the gateway, the Boolean sets showPlaceholder.
 */
package app.onboarding.di

import app.callbacks.BooleanCallback
import app.mainpage.paging.DorraNoPagingSource
import mainpage.gateway.DorraNoGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.source.CartRepository

internal val dataSourceFactory: (Scope, ParametersHolder) -> DorraNoPagingSource = { koinScope, params ->
    val (categoryId: Int, profileId: Long, offerId: Boolean) = params
    DorraNoPagingSource(
        offerRepository = koinScope.get<DorraNoGateway>(parameters = IdTimeKey(categoryId, profileId)),
        favoritesInteractor = koinScope.get<CartRepository>(),
        favoritesEnabled = koinScope.get<BooleanCallback>(),
        showPlaceholder = offerId
    )
}
