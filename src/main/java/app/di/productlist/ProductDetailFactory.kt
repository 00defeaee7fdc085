package app.di.productlist

import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import nr0.ReviewsPublisher
import events.EventTarget

object ProductDetailFactory : Function2<KoinScope, DefinitionParameters, ReviewsPublisher> {

    override fun invoke(
        scope: KoinScope,
        parameters: DefinitionParameters
    ): ReviewsPublisher {

        val eventTarget = scope.get(null, EventTarget::class, null) as EventTarget
        // The parameters are ignored and the event target is resolved from the calling scope.
        return ReviewsPublisher(eventTarget)
    }
}
