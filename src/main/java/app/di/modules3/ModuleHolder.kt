package app.di.modules3

import app.shop.ui.ShopApi
import app.shop.ui.ShopViewModel
import config.ServiceTag
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/** Koin modules that screens load and unload themselves. */
object ModuleHolder {
    /** The category page: its view model and page navigator ([app.product.di.module]). */
    val module get() = app.product.di.module

    /** The shop page: its service and view model. */
    val shopModule = module {
        factory<ShopApi> {
            get<Retrofit>(named(ServiceTag.ApiTag.value)).create(ShopApi::class.java)
        }
        viewModel { ShopViewModel(get(), get()) }
    }
}
