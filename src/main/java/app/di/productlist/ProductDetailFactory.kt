/*
 * Builds a ReviewsDetailsRouter and ignores the given parameters, taking its only dependency,
 * EventTarget, from the scope by type with no qualifier.
 */
package app.di.productlist

import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import nr0.ReviewsDetailsRouter
import events.EventTarget

object ProductDetailFactory : Function2<KoinScope, DefinitionParameters, ReviewsDetailsRouter> {

    override fun invoke(
        scope: KoinScope,
        parameters: DefinitionParameters
    ): ReviewsDetailsRouter {

        val eventTarget = scope.get(null, EventTarget::class, null) as EventTarget
        return ReviewsDetailsRouter(eventTarget)
    }
}
