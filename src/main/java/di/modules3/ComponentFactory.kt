/*
 * Definition lambda that builds a new CategorySelectorImpl on every call and ignores its scope and
 * parameters.
 */
package di.modules3

import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters
import selector.CategorySelectorImpl

val ComponentFactory: KoinScope.(DefinitionParameters) -> Any = { CategorySelectorImpl() }
