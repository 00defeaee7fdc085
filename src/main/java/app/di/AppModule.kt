/*
 * Declares a Koin module for the language feature. The view model gets its repository and event
 * dispatcher from the graph. Each factory builds a new interactor, data source, use case, API
 * client or provider on every lookup.
 */
package app.di

import app.changelanguage.ChangeLanguageViewModel
import app.functional.BoolSupplier
import app.language.LanguageProvider
import app.language.api.LocaleApi
import app.language.data.LanguageDataSource
import app.language.data.LocaleInteractor
import app.language.domain.LanguageLocalDataSource
import app.language.domain.LanguageRemoteDataSource
import app.language.domain.LanguageUseCase
import config.ServiceTag
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModule {

    val appModule = module {
        viewModel {
            ChangeLanguageViewModel(
                languageRepository = get(),
                eventDispatcher = get()
            )
        }

        factory {
            LocaleInteractor(get(), get(), get())
        }

        factory<LanguageRemoteDataSource> {
            LanguageDataSource(get())
        }

        factory<BoolSupplier> {
            LanguageUseCase(get(), get(), get())
        }

        factory<LocaleApi> {
            // The Retrofit instance is looked up by the API tag's adapter name, so one must be
            // registered under that qualifier or resolution fails.
            val retrofit = get<Retrofit>(named(ServiceTag.ApiTag.adapterName))
            retrofit.create(LocaleApi::class.java)
        }

        factory<LanguageProvider> {
            LanguageLocalDataSource(idTitleHolder = get())
        }
    }
}
