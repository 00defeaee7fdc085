package app.di2

import api.PromoCategoryApi
import app.promo2.PromoCategoriesRemoteGateway
import config.ServiceTag
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val serviceModule = module {
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(PromoCategoryApi::class.java) }

    // factory creates a new instance on every request, and the view model below resolves this
    // gateway.
    factory<PromoCategoriesRemoteGateway> {
        ServiceFactory(this, it)
    }

    factory<PromoCategoriesViewModel> {
        RepositoryFactory(this, it)
    }
}
