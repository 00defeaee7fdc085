// Koin's InstanceFactory as the project's di.scope providers extend it: builds an instance from
// its definition; subclasses decide how long it is kept.
package di.scope

import app.analytics.buffer.KoinScope
import di.definition.BeanDefinitionParams
import util.InstanceContext

abstract class InstanceFactory<T>(private val boundDefinition: BeanDefinitionParams<T>?) {
    val beanDefinition: BeanDefinitionParams<T>
        get() = boundDefinition ?: error("Instance factory without a definition")

    val definition: BeanDefinitionParams<T> get() = beanDefinition

    abstract fun get(context: InstanceContext): T

    open fun create(context: InstanceContext): T = beanDefinition.definition(context.scope, context.parameters)

    abstract fun release(scope: KoinScope?)

    abstract fun releaseAll()
}
