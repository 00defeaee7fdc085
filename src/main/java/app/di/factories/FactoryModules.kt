/*
 * Koin module in which every definition is a factory, so each lookup builds a new instance. Three
 * Retrofit service interfaces come from the Retrofit instance qualified by the ServiceTag.ApiTag
 * name. Repositories, the tracker and the resolver take their dependencies through get(). The
 * popup view model is the one definition that also needs a caller-supplied
 * PromoInstallmentArguments.
 */
package app.di.factories

import installment.analytics.AnalyticsTracker
import app.api.InstallmentApi
import app.api.CydatoLimitApi
import app.api.ProductOptionApi
import app.remote.ItemFetcher
import app.remote.ItemSyncer
import config.ServiceTag
import data.NasiyaLimitRepository
import data.ProductOptionRepository
import installment.domain.DeepLinkResolver
import installment.domain.InstallmentRepository
import installment.popup.PromoInstallmentArguments
import installment.popup.PromoInstallmentPopupViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val factoryModules = module {

    // Resolves the Retrofit registered under the ServiceTag.ApiTag name qualifier; the same
    // qualifier is used for all three APIs.
    factory { get<Retrofit>(named(ServiceTag.ApiTag.name)).create(InstallmentApi::class.java) }

    factory { get<Retrofit>(named(ServiceTag.ApiTag.name)).create(CydatoLimitApi::class.java) }

    factory { get<Retrofit>(named(ServiceTag.ApiTag.name)).create(ProductOptionApi::class.java) }

    // Bound to the ItemSyncer type, so consumers must ask for ItemSyncer, not
    // ProductOptionRepository.
    factory<ItemSyncer> { ProductOptionRepository(get()) }

    // Bound to the ItemFetcher type, so lookups by NasiyaLimitRepository itself find no definition
    // here.
    factory<ItemFetcher> { NasiyaLimitRepository(get()) }

    factory { AnalyticsTracker() }

    factory { InstallmentRepository(get()) }

    factory { DeepLinkResolver(get()) }

    // The popup arguments are passed in as the first definition parameter
    factory { (arguments: PromoInstallmentArguments) ->
        PromoInstallmentPopupViewModel(
            get(),
            get(),
            arguments,
            get(),
            get(),
            get()
        )
    }
}
