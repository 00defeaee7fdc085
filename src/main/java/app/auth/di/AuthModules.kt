/*
 * Registers a Koin module of factory bindings for auth verification: the fetcher is built on a
 * resolved repository, the requester on a resolved service, and that service is created from a
 * Retrofit instance qualified by the API tag's adapter name.
 */
package app.auth.di

import app.auth.state.VerificationInteractor
import app.auth3.VerificationFetcher
import app.auth.data.VerificationApi
import auth.api.VerificationService as AuthApiOld
import auth.session.VerificationRequester
import config.ServiceTag
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val AuthModules = module {
    factory<VerificationFetcher> {
        VerificationInteractor(
            repository = get()
        )
    }

    factory<VerificationRequester> {
        VerificationApi(
            service = get()
        )
    }

    // As a factory, this builds a fresh service proxy from the named Retrofit on every injection.
    factory {
        get<Retrofit>(named(ServiceTag.ApiTag.instance.adapterName))
            .create(AuthApiOld::class.java)
    }
}
