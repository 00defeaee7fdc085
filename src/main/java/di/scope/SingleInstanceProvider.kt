/*
 * Lazily holds one shared instance, created on the first get under a lock; release hands it to
 * onRelease and clears it, so the next get builds a new one.
 */
package di.scope

import app.analytics.buffer.KoinScope
import util.InstanceContext

class SingleInstanceProvider<T> : InstanceFactory<T>(null) {

    private var instance: T? = null

    override fun get(context: InstanceContext): T {
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }

    override fun create(context: InstanceContext): T = instance ?: super.create(context)

    override fun release(scope: KoinScope?) {
        beanDefinition.callbacks.onRelease?.invoke(instance)
        instance = null
    }

    /**
     * Same as release, since there are no per-scope entries.
     */
    override fun releaseAll() = release(null)
}
