/*
 * Holds a birthday API and a model pairing a gift count with a nullable landing URL.
 */
package feature.birthday

import app.language.data.LocaleInteractor

class BirthdayPresents(
    private val birthdayApi: BirthdayApi,
    localeInteractor: LocaleInteractor
) {
    data class BirthdayPresentsModel(
        val giftsNumber: Int,
        val landingUrl: String?
    )
}
