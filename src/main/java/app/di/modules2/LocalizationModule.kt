/*
 * Koin module for app localization: one settings object serves as both IdTitleHolder and
 * LocalUserInfoGateway. The ResourceStrings factory reads that object's stored language tag and
 * builds string resources for that locale, or uses the app's own resources when no tag is stored.
 */
package app.di.modules2

import android.content.Context
import android.os.Build
import android.os.LocaleList
import app.callbacks.IdTitleHolder
import app.resources.ResourceStrings
import app.di.modules2.RemoteConfigDefinition
import java.util.Locale
import org.koin.dsl.binds
import org.koin.dsl.module
import user.LocalUserInfoGateway

val ApplicationLocalizationModule = module {
    // One instance is bound to both interfaces, so reads and writes through either type see the
    // same state.
    single { RemoteConfigDefinition(get()) } binds arrayOf(IdTitleHolder::class, LocalUserInfoGateway::class)

    // A factory rather than a single, so each injection reads the current language tag.
    factory<ResourceStrings> {
        val appContext = get<Context>()
        val languageTag = get<IdTitleHolder>().getName()

        val config = appContext.resources.configuration
        // Resources follow the stored language tag when one is set.
        languageTag?.let {
            val locale = Locale.forLanguageTag(it)
            // LocaleList and setLocales exist only from API 24 (N); older devices set the single
            // locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                // Changes the process-wide default locale list as a side effect, not just this
                // configuration.
                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
            } else {
                config.locale = locale
            }

            val newContext = appContext.createConfigurationContext(config)
            ResourceStrings(newContext.resources)
        } ?: ResourceStrings(appContext.resources)
    }
}
