/*
 * Declares the Koin module that builds the promo and root category APIs from the Retrofit instance
 * named by ServiceTag.Api. It feeds them through the gateway, view-model and repository bindings
 * into CatalogViewModel. Every binding except the view model is a factory, so each get creates a
 * new instance.
 */
package app.di2

import api.PromoCategoryApi
import api.RootCategoryApi
import app.catalog.CatalogViewModel
import app.catalog.CategoryRepository
import app.notifications.data.PreferencesHolder
import app.payment.api.RequestSender
import com.caltetix.android.ui.catalog.data.CategoryItem
import app.promo2.PromoCategoriesRemoteGateway
import config.ServiceTag
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val serviceModule = module {
    // Needs a Retrofit registered under this qualifier in another loaded module.
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(PromoCategoryApi::class.java) }

    factory<PromoCategoriesRemoteGateway> {
        ServiceFactory(this, it)
    }

    factory<PromoCategoriesViewModel> {
        RepositoryFactory(this, it)
    }

    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(RootCategoryApi::class.java) }
    factory<RequestSender<List<CategoryItem>>> { CategoryRepository(get()) }
    // The catalog: its promo roots, its category tree, and the app's settings (PreferencesHolder).
    viewModel { CatalogViewModel(get(), get<PromoCategoriesViewModel>(), get(), get<PreferencesHolder>()) }
}
