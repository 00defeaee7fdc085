/*
 * Memoizes the JVM name of each KClass in a process-wide concurrent map, filled on first lookup.
 */
package util2

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.classNameOf(): String {
    var name = classNameCache[this]
    if (name == null) {
        name = this.java.name
        classNameCache[this] = name
    }
    return name
}
