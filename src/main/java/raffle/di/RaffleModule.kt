/*
 * Binds four interfaces as Koin factories, so each injection builds a fresh instance from whatever
 * the other bindings resolve at that moment. None of them is cached as a singleton.
 */
package raffle.di

import api.user.ProfileApi
import app.user2.DependencyProvider
import app.user2.UserInfoSource
import app.user2.UserSettings
import avatar.AvatarPrefsStore
import avatar.UserInfoDelegate
import config.ServiceTag
import storage.LoggerSource
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import suggests.bridge.DependencyHolder

internal object RaffleModule {
    /**
     * Module used for being injected in DI libraries
     */
    val module = module {
        factory<ProfileApi> {
            // Resolution fails at injection time unless a Retrofit is registered under this exact
            // named qualifier.
            get<Retrofit>(named(ServiceTag.ApiTag.value)).create(ProfileApi::class.java)
        }
        factory<UserInfoSource> { UserInfoDelegate(get()) }
        factory<UserSettings> {
            AvatarPrefsStore(
                preferences = get<LoggerSource>().preferences,
            )
        }
        factory<DependencyProvider> {
            DependencyHolder(
                component = get()
            )
        }
    }
}
