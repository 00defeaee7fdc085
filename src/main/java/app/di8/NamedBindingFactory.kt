/*
 * Registers a RouterBinding factory that takes a scope id and resolves its dependency from that
 * Koin scope.
 */
package app.di8

import binding.NamedBinding
import bindingapi.RouterBinding
import org.koin.core.module.Module

fun Module.clientParam() {
    factory<RouterBinding> { (namedBinding: String) ->
        NamedBinding(getScope(namedBinding).get(), namedBinding)
    }
}
