/*
 * Holds the container, a concurrent instance map, and an unsynchronized Int-keyed map of
 * single-instance providers.
 */
package registry

import di.DependencyContainer
import di.scope.SingleInstanceProvider
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(
    val koin: DependencyContainer
) {
    val instances = ConcurrentHashMap<Any, Any>()
    val definitions = HashMap<Int, SingleInstanceProvider<*>>()
}
