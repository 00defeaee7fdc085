package app.promo

import app.repository.PromoRepository
import config.ServiceTag
import feature.chat.api.ChatApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import promocode.PromocodeApi
import retrofit2.Retrofit

/** The REST services of the promo codes and chat screens, each on its service's Retrofit. */
val promoModule = module {
    factory<PromocodeApi> { get<Retrofit>(named(ServiceTag.ApiTag.adapterName)).create(PromocodeApi::class.java) }
    factory<PromoRepository> { get<Retrofit>(named(ServiceTag.ApiTag.adapterName)).create(PromoRepository::class.java) }
    factory<ChatApi> { get<Retrofit>(named(ServiceTag.ChatTag.adapterName)).create(ChatApi::class.java) }
}
