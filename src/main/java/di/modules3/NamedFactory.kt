/*
 * Definition lambda that builds a FiltersLocalSource named by the first definition parameter,
 * which must be a String.
 */
package di.modules3

import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters
import scope.fragment.FiltersLocalSource

val NamedFactory: KoinScope.(DefinitionParameters) -> Any = { (name: String) -> FiltersLocalSource(name) }
