/*
 * Creates view models through the held KoinScope. Each call to create wraps the default parameters
 * and the incoming CreationExtras in a new ComponentRegistry and exposes it through a StateGetter.
 * It then resolves the configured class with the stored qualifier.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import app.analytics.buffer.KoinScope
import app.viewmodel3.ComponentRegistry
import definition.DefinitionParameters
import kotlin.reflect.KClass

class ViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: KoinScope,
    private val params: Qualifier?,
    private val defaults: (() -> DefinitionParameters)?
) : ViewModelProvider.Factory {

    /**
     * The overload without extras always throws, so callers must use the overload that takes
     * CreationExtras.
     */
    @Suppress("OverrideOnly", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // A new registry is built on every create call, so no state is shared between the view
        // models it produces.
        val getter = StateGetter(
            ComponentRegistry(defaults, extras)
        )

        // kClass, not modelClass, decides what gets resolved, and the result is cast to T without
        // a check.
        return scope.resolve(
            getter,
            kClass,
            params
        ) as T
    }
}
