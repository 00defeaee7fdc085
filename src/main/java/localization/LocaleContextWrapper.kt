package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives a context whose resources follow [locale] instead of the system's. */
object LocaleContextWrapper {
    fun wrap(context: Context, locale: Locale): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
