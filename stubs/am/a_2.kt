// Koin member of an R8-merged helper (only the Koin member is here): factory registration,
// handed on to Koin's Module (served koin-core).
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package am

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

object a_2 {
    @JvmStatic
    fun <T> f(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
