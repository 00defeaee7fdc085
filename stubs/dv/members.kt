// Obfuscated member of Koin's SingleInstanceFactory (served koin-core).
package dv

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory

/** beanDefinition */
val <T> SingleInstanceFactory<T>.a: BeanDefinition<T> get() = beanDefinition
