/*
 * Registers two definitions on a Koin Module, both against the same root scope and with the
 * Factory kind. SeltaToDetailsViewModel is paired with CheckoutFactory, and ProductInfoApi with
 * CartInfoFactory.
 */
package di4

import seltato.SeltaToDetailsViewModel
import productinfo.ProductInfoApi
import org.koin.core.module.Module
import org.koin.core.definition.Kind

object ModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        val rootScope = iv.b_2.e
        // The Factory kind makes each resolution run the factory again rather than reuse one
        // instance.
        val kind = Kind.Factory

        am.a_2.f(
            cv.a_2(rootScope, SeltaToDetailsViewModel::class, null, CheckoutFactory, kind),
            module,
        )

        am.a_2.f(
            cv.a_2(rootScope, ProductInfoApi::class, null, CartInfoFactory, kind),
            module,
        )
    }
}
