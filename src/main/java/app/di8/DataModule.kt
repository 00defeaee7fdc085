/*
 * Groups the data-layer factory registrations into one Koin module.
 */
package app.di8

import org.koin.dsl.module

val DataModule =
    module {
        cacheService()
        clientParam()
        PreferencesStoreFactory()
        preferences()
        listParameter()
    }
