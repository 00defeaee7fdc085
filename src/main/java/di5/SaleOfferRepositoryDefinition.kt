/*
 * Binds Processor by resolving UpSaleOfferApi from the scope and wrapping it in a
 * DelegatingReader. As a factory binding, each request gets a new wrapper.
 */
package di5

import api.UpSaleOfferApi
import app.store.Processor
import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters
import prefs.DelegatingReader

object SaleOfferRepositoryDefinition : Function2<KoinScope, DefinitionParameters, Processor> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Processor {
        val api: UpSaleOfferApi = scope.get()
        return DelegatingReader(api)
    }
}
