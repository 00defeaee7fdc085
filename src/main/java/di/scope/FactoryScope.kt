/*
 * Produces a fresh instance on every get, with nothing cached; release fires the onRelease
 * callback with null.
 */
package di.scope

import app.analytics.buffer.KoinScope
import util.InstanceContext

class FactoryScope<T> : InstanceFactory<T>(null) {
    override fun get(context: InstanceContext): T = create(context)

    override fun release(scope: KoinScope?) {
        beanDefinition.callbacks.onRelease?.invoke(null)
    }

    override fun releaseAll() {}
}
