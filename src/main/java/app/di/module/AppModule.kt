/*
 * Koin module that binds ReleaseKeyProvider to one shared SecretsReleaseKeyProvider instance.
 */
package app.di.module

import org.koin.dsl.module

val appModule = module {
    single<ReleaseKeyProvider> { SecretsReleaseKeyProvider() }
}
