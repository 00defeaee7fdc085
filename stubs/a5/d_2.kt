// Koin member of an R8-merged helper (only the Koin member is here): single registration,
// handed on to Koin's Module (served koin-core). Eager creation is left to the caller.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package a5

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object d_2 {
    @JvmStatic
    fun <T> d(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
