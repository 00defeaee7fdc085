// Readable name of Koin's single registration; see a5.d_2.d.
package a5

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object DefinitionRegistrar {
    fun <T> registerSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        d_2.d(definition, module)
}
