/*
 * Builds UpSaleOfferApi by resolving the Retrofit instance named with RetrofitTag.ApiTag from the
 * scope and creating the interface from it. Resolution fails if no Retrofit is registered under
 * that name.
 */
package di5

import api.UpSaleOfferApi
import config.RetrofitTag
import app.analytics.buffer.KoinScope
import org.koin.core.qualifier.named
import parameters.DefinitionParameters
import retrofit2.Retrofit

object SaleOfferApiDefinition : Function2<KoinScope, DefinitionParameters, UpSaleOfferApi> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): UpSaleOfferApi {
        val retrofit: Retrofit = scope.get(named(RetrofitTag.ApiTag.value))
        return retrofit.create(UpSaleOfferApi::class.java)
    }
}
