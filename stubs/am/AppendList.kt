// Readable name of Koin's factory registration; see am.a_2.f.
package am

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

object AppendList {
    fun <T> add(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> = a_2.f(definition, module)

    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        a_2.f(definition, module)
}
