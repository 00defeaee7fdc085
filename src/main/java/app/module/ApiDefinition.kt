/*
 * Koin definition that builds BestPriceApi from the Retrofit instance in the current scope.
 */
package app.module

import bestprice.BestPriceApi
import config.ServiceTag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiDefinition : (Scope, ParametersHolder) -> BestPriceApi {

    override fun invoke(scope: Scope, params: ParametersHolder): BestPriceApi {
        // Resolution fails if no Retrofit is registered under the ApiTag qualifier.
        return scope
            .get<Retrofit>(qualifier = named(ServiceTag.ApiTag.instance.qualifier))
            .create(BestPriceApi::class.java)
    }
}
