/*
 * Registers popup definitions with Koin, all as factories, so every lookup builds a new instance.
 * PopupApiImpl is exposed as PopupRepository, and each get() is resolved from the expected
 * parameter type.
 */
package popup.di

import api.PopupApi
import app.popup2.PopupViewModel
import config.ServiceTag
import org.koin.core.qualifier.named
import org.koin.dsl.module
import popups.PopupRepository
import popups.remote.PopupApiImpl
import retrofit2.Retrofit

val popupModule =
    module {
        factory<PopupRepository> {
            PopupApiImpl(get())
        }
        factory {
            PopupViewModel(get())
        }

        factory<PopupApi> {
            // The named qualifier means only a Retrofit bound under this adapter name satisfies
            // the lookup.
            val retrofit: Retrofit = get(named(ServiceTag.ApiTag.adapterName))
            retrofit.create(PopupApi::class.java)
        }
    }
