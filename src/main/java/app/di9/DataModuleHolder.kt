/*
 * Declares the Koin data module: shared Moshi and Gson converter factories, a Retrofit.Builder
 * made anew on each lookup, and one singleton Retrofit for each ServiceTag adapter name. Each
 * named singleton delegates to a definition object. The shown ones resolve the Retrofit.Builder
 * with their own backend type, JSON engine and base URL, so the builder factory receives those
 * values. The network module is included so its OkHttp clients resolve alongside these
 * definitions.
 */
package app.di9

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import config.ServiceTag
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object DataModuleHolder {
    private object DataModule : (Module) -> Unit {
        override fun invoke(module: Module) {
            module.single<MoshiConverterFactory> {
                MoshiConverterDefinition.invoke(this, it)
            }
            module.single<GsonConverterFactory> {
                GsonConverterDefinition.invoke(this, it)
            }
            // This is a factory, not a single, so each Retrofit definition gets its own builder,
            // configured with the parameters that definition passes.
            module.factory<Retrofit.Builder> {
                ApiRetrofitFactoryDefinition.invoke(this, it)
            }

            module.single(named(ServiceTag.ApiTag.adapterName)) {
                ProductRetrofitBuilderDefinition.invoke(this, it)
            }

            module.single(named(ServiceTag.LoisTag.adapterName)) {
                LouisRetrofitBuilderDefinition.invoke(this, it)
            }

            module.single(named(ServiceTag.ChatTag.adapterName)) {
                ShopRetrofitBuilderDefinition.invoke(this, it)
            }

            module.single(named(ServiceTag.NotificationTag.adapterName)) {
                ApiRetrofitBuilderDefinition.invoke(this, it)
            }

            // Each of these is a single, so its URL provider and ServicesResolver are consulted
            // once, when the adapter is first looked up.
            module.single(named(ServiceTag.AnalyticsTag.adapterName)) {
                ApiServiceFactory.invoke(this, it)
            }

            module.single(named(ServiceTag.UzumIdTag.adapterName)) {
                ApiServiceProvider.invoke(this, it)
            }

            module.single(named(ServiceTag.NordeVexTag.adapterName)) {
                NordeVexApiFactory.invoke(this, it)
            }

            module.single(named(ServiceTag.StreamersTag.adapterName)) {
                MainRetrofitBuilderDefinition.invoke(this, it)
            }
            module.includes(
                NetworkModuleHolder.networkModule,
            )
        }
    }
    val dataModule = module(moduleDeclaration = DataModule)
}
