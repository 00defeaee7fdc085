/*
 * Registers the PagedListViewModel builder and the SourceHolder builder as factories.
 */
package app.di18

import org.koin.dsl.module

val configModule = module {
    factory(definition = PreferencesViewModelFactory)
    factory(definition = ConfigFactory1)
}
