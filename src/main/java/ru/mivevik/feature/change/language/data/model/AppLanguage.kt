/*
 * Defines the two selectable app languages, each pairing a display name, a locale code and a
 * drawable icon resource.
 */
package ru.mivevik.feature.change.language.data.model

import androidx.annotation.Keep
import uz.uzum.app.R

@Keep
sealed class AppLanguage(val name: String, val locale: String, val icon: Int) {
    @Keep
    object Russian : AppLanguage("Русский", "ru", R.drawable.ic_russia)

    @Keep
    object Uzbek : AppLanguage("\u041e\u02bbzbekcha", "uz", R.drawable.ic_uzbekistan)
}
