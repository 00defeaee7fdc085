package app.config.di

import app.remoteconfig.RemoteConfigSource
import org.koin.dsl.module

/** The remote config the flag sources read. */
val configDataModule = module {
    single { RemoteConfigSource() }
}
