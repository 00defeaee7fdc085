/*
 * Gets a ViewModel from a ViewModelStore through ViewModelProvider and a ViewModelFactory built
 * from the class, Koin scope, qualifier and parameter callback. The store returns an existing
 * instance for a key it already holds and creates one only when the key is new.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import app.analytics.buffer.KoinScope
import app.viewmodel2.ViewModelFactory
import function.ActionCallback
import kotlin.reflect.KClass

object ViewModelCreator {

    fun create(
        vmClass: KClass<out ViewModel>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: KoinScope,
        callback: (() -> definition.DefinitionParameters)?
    ): ViewModel {
        val javaClass = vmClass.java
        val factory = ViewModelFactory(
            vmClass,
            scope,
            qualifier,
            callback
        )
        // With a qualifier, its value becomes the store key, so the same class under different
        // qualifiers gets separate instances. Without one, the provider's default key for the
        // class is used.
        return ViewModelProvider(viewModelStore, factory, extras).let { provider ->
            if (qualifier == null) {
                provider.get(javaClass)
            } else provider.get(qualifier.value, javaClass)
        }
    }
}
