/*
 * Registers two Koin definitions into the given module, both under the same root scope value and
 * with no name qualifier. ErrorMapper is declared with Kind.Singleton and is produced by
 * NetworkRepositoryFactory. ProductProvider is declared with Kind.Factory and is produced by
 * ProviderFactory.
 */
package app.di17

import fv.a
import fv.c
import app.error.ErrorMapper
import product.ProductProvider
import org.koin.core.module.Module
import org.koin.core.definition.Kind

object NetworkModuleInit : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val defaultRootScope = iv.b_2.e
        val instance = a5.d_2.d(
            cv.a_2(
                defaultRootScope,
                ErrorMapper::class,
                null,
                NetworkRepositoryFactory,
                Kind.Singleton,
            ),
            module,
        )
        // Eagerly created singletons are tracked by the module
        if (module.a) {
            module.c.add(instance)
        }
        // Kind.Factory means Koin runs ProviderFactory again on every resolution instead of
        // reusing one instance.
        am.a_2.f(
            cv.a_2(
                defaultRootScope,
                ProductProvider::class,
                null,
                ProviderFactory,
                Kind.Factory,
            ),
            module,
        )
    }
}
