/*
 * Koin module built by running SuggestModuleDefinition against it.
 */
package suggest.di

import org.koin.core.module.Module
import org.koin.dsl.module

val suggestModule: Module = module(moduleDeclaration = SuggestModuleDefinition)
