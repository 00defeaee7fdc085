// Koin's BeanDefinition as the project's di.scope providers and DependencyContainer read it.
package di.definition

import app.analytics.buffer.KoinScope
import gv.DefinitionParameters
import kotlin.reflect.KClass
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

/**
 * Equality here is by identity; Koin's BeanDefinition counts two definitions equal when their
 * primary type, qualifier and scope qualifier match.
 */
class BeanDefinitionParams<T>(
    val qualifier: Qualifier,
    val type: KClass<*>,
    val name: Qualifier?,
    val definition: (KoinScope, DefinitionParameters) -> T,
    val kind: Kind,
) {
    var callbacks: Callbacks<T> = Callbacks()

    class Callbacks<T>(val onRelease: ((T?) -> Unit)? = null)

    override fun toString(): String = "[$kind:'${type.qualifiedName}']"
}
