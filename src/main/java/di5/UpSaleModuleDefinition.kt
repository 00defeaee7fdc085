/*
 * Registers the up-sale dependencies into a Koin module as eight factory bindings in the root
 * scope, each tying a type to a definition object in this package. Because every binding uses
 * Kind.Factory, each resolution runs the definition again and returns a new instance. The
 * definitions resolve one another from the scope in a chain from Retrofit and SharedPreferences up
 * to UpSaleViewModel. Each type a definition requests must therefore be registered here or
 * elsewhere in the scope.
 */
package di5

import registration.AppendList
import definitions.BeanDefinitionParams
import org.koin.core.definition.Kind
import org.koin.core.module.Module as DependencyContainer
import registry.ScopeRegistry
import api.UpSaleOfferApi
import viewmodel.UpSaleViewModel
import app.store.DeadlineStore
import app.store.Processor
import app.holder2.Box
import app.holder2.Holder
import app.holder2.Pair
import cart.upsale.CartUpSaleOfferProvider

object UpSaleModuleDefinition : (DependencyContainer) -> Unit {
    override fun invoke(module: DependencyContainer) {
        // This is where the network chain starts, and it needs only a Retrofit instance registered
        // outside this module.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = UpSaleOfferApi::class,
                name = null,
                definition = SaleOfferApiDefinition,
                kind = Kind.Factory,
            ),
            module,
        )

        // Depends on the UpSaleOfferApi binding above.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = Processor::class,
                name = null,
                definition = SaleOfferRepositoryDefinition,
                kind = Kind.Factory,
            ),
            module,
        )

        // Depends on the Processor binding, which wraps the API.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = CartUpSaleOfferProvider::class,
                name = null,
                definition = UpSaleUseCaseDefinition,
                kind = Kind.Factory,
            ),
            module,
        )

        // This is where the storage chain starts, and it needs SharedPreferences registered
        // outside this module.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = DeadlineStore::class,
                name = null,
                definition = SharedPreferencesDefinition,
                kind = Kind.Factory,
            ),
            module,
        )

        // Holder is built over the DeadlineStore binding.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = Holder::class,
                name = null,
                definition = UpSaleInteractorDefinition,
                kind = Kind.Factory,
            ),
            module,
        )

        // Box also takes a DeadlineStore, and because the binding is a factory, its store is a
        // separate instance from Holder's.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = Box::class,
                name = null,
                definition = UpSalePresenterDefinition,
                kind = Kind.Factory,
            ),
            module,
        )

        // Pair needs the experiment DependencyContainer from outside this module, plus Holder.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = Pair::class,
                name = null,
                definition = UpSaleStoreDefinition,
                kind = Kind.Factory,
            ),
            module,
        )

        // This is the end of the chain, where Pair, CartUpSaleOfferProvider and Box are combined.
        AppendList.add(
            BeanDefinitionParams(
                qualifier = ScopeRegistry.ROOT_QUALIFIER,
                clazz = UpSaleViewModel::class,
                name = null,
                definition = UpSaleViewModelDefinition,
                kind = Kind.Factory,
            ),
            module,
        )
    }
}
