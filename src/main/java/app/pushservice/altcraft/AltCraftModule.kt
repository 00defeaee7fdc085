/*
 * Koin bindings for the AltCraft push path; factory builds a new instance on every lookup, so each
 * AltCraftApi gets its own OkHttpClient.
 */
package app.pushservice.altcraft

import app.ref.PrimaryRef
import app.ref.SecondaryRef
import okhttp3.OkHttpClient
import org.koin.dsl.module

object AltCraftModule {
    val module = module {
        factory<AltCraftApi> { AltCraftApiImpl(OkHttpClient()) }
        factory<AltCraftPushHandler> { AltCraftPushHandler(get(), get(), get()) }
        factory { PrimaryRef(get()) }
        factory { SecondaryRef(get()) }
    }
}
