package suggest.di

import app.user.api.UserApi
import org.koin.core.module.Module
import user.api.UserFetcher
import user.api.UserInfoFetcher
import userdata.AuthStorage
import userdata.UserDataSource

object SuggestModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module): Unit =
        module.run {
            // Every entry is a factory, so each injection builds new objects, including a new
            // Retrofit UserApi. Each definition returns a subtype of its binding.
            factory<UserInfoFetcher>(definition = SuggestModelFactory)
            factory<UserFetcher>(definition = SuggestServiceFactory)
            factory<UserDataSource>(definition = SuggestRemoteFactory)
            factory<AuthStorage>(definition = PreferencesFactory)
            factory<UserApi>(definition = UserApiFactory)
        }
}
