// Readable name of Koin's factory registration; see am.a_2.f.
package registration

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * Every member, and the top-level function, hands on to one call, am.a_2.f.
 */
object AppendList {
    fun <T> add(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> = am.a_2.f(definition, module)

    fun <T> append(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> = am.a_2.f(definition, module)

    fun <T> register(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> = am.a_2.f(definition, module)

    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        am.a_2.f(definition, module)
}

fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
    am.a_2.f(definition, module)
