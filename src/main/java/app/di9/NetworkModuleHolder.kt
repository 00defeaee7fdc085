/*
 * Declares the Koin network module: a shared UserAgentProvider, per-lookup checksum interceptors,
 * key providers and base OkHttp builders, and one singleton OkHttpClient for each BackendType
 * qualifier.
 */
package app.di9

import config.BackendType
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkModuleHolder {
    private object NetworkModule : (Module) -> Unit {
        override fun invoke(module: Module) {
            module.single { product.UserAgentProvider() }
            module.factory {
                ChecksumFactory.invoke(this, it)
            }
            module.factory {
                DeviceInfoFactory.invoke(this, it)
            }
            // This must be a factory: each client builder adds interceptors to the builder it
            // gets, so a shared builder would mix interceptors across clients.
            module.factory {
                HttpClientBuilderFactory.invoke(this, it)
            }

            module.single(named(BackendType.API)) {
                MainHttpClientBuilder.invoke(this, it)
            }

            module.single(named(BackendType.IMAGES)) {
                ImagesHttpClientBuilder.invoke(this, it)
            }

            module.single(named(BackendType.LOUIS)) {
                LouisHttpClientBuilder.invoke(this, it)
            }

            module.single(named(BackendType.GROWTH_BOOK)) {
                NordeVexHttpClientBuilder.invoke(this, it)
            }
        }
    }
    val networkModule = module(moduleDeclaration = NetworkModule)
}
