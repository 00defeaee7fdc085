/*
 * Keeps one instance per scope id. The instance is built lazily on the first get, under a lock,
 * and reused afterwards. release passes the stored instance to onRelease and drops it, while
 * releaseAll drops everything without callbacks.
 */
package di.scope

import app.analytics.buffer.KoinScope
import di.definition.BeanDefinitionParams
import util.InstanceContext

class ScopedInstanceProvider<T>(beanDefinition: BeanDefinitionParams<T>) :
    InstanceFactory<T>(beanDefinition) {

    /**
     * Keyed by scope id; an entry exists only between the first get and the release of that scope.
     */
    private val instances = HashMap<String, T>()

    override fun get(context: InstanceContext): T {
        val scope = context.scope
        // A scope with another qualifier is an error, never a silent new entry.
        if (scope.qualifier != beanDefinition.qualifier) {
            error("Wrong Scope: trying to open instance for ${scope.id} in $beanDefinition")
        }
        synchronized(this) {
            if (instances[scope.id] == null) {
                instances[scope.id] = create(context)
            }
        }
        return instances[scope.id] ?: error("Scoped instance not found for ${scope.id} in $beanDefinition")
    }

    override fun create(context: InstanceContext): T {
        val scope = context.scope
        return if (instances[scope.id] == null) {
            super.create(context)
        } else {
            instances[scope.id] ?: error("Scoped instance not found for ${scope.id} in $beanDefinition")
        }
    }

    override fun release(scope: KoinScope?) {
        if (scope != null) {
            beanDefinition.callbacks.onRelease?.invoke(instances[scope.id])
            instances.remove(scope.id)
        }
    }

    override fun releaseAll() {
        instances.clear()
    }
}
