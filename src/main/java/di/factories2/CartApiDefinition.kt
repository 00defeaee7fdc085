/*
 * Creates the CartApi Retrofit proxy from the Retrofit bound under the
 * RetrofitType.Instance.adapterName qualifier, so that named binding must exist.
 */
package di.factories2

import app.cart.data.CartApi
import config.RetrofitType
import gv.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CartApiDefinition : Function2<Scope, DefinitionParameters, CartApi> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CartApi =
        p1.get<Retrofit>(named(RetrofitType.Instance.adapterName))
            .create(CartApi::class.java)
}
