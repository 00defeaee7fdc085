/*
 * Koin definition that builds the products repository around a SearchGateway, which it resolves
 * from the same scope.
 */
package motivation.di

import app.parcel.LabeledRange
import app.util2.CoreUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.data.SearchGateway
import search.repository.ProductsRepositoryImpl

internal object UseCaseFactory : Function2<Scope, ParametersHolder, ProductsRepositoryImpl> {
    override fun invoke(
        factory: Scope,
        viewStates: ParametersHolder,
    ): ProductsRepositoryImpl {
        val (labeledRange: LabeledRange) = viewStates
        // The gateway lookup gets its parameters from CoreUtils.formatArgs(labeledRange). The
        // gateway definition in this module destructures a LabeledRange as its first parameter, so
        // that result must supply one.
        return ProductsRepositoryImpl(
            factory.get(SearchGateway::class, null, { CoreUtils.formatArgs(labeledRange) })
        )
    }
}
