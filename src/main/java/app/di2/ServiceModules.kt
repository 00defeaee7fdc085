package app.di2

import app.promo2.PromoCategoriesRemoteGateway
import org.koin.dsl.module

val serviceModule = module {
    // factory creates a new instance on every request, and the view model below resolves this
    // gateway.
    factory<PromoCategoriesRemoteGateway> {
        ServiceFactory(this, it)
    }

    factory<PromoCategoriesViewModel> {
        RepositoryFactory(this, it)
    }
}
