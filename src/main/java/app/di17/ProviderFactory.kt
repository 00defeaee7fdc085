/*
 * Koin definition that creates a new ProductProvider on each call and ignores its scope and
 * parameters.
 */
package app.di17

import product.ProductProvider

object ProviderFactory : Function2<jv.d_2, gv.DefinitionParameters, ProductProvider> {
    override fun invoke(p1: jv.d_2, p2: gv.DefinitionParameters): ProductProvider {
        return ProductProvider()
    }
}
