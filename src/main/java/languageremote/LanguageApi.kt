package languageremote

/** The user language service: [app.language.api.LocaleApi]. */
typealias LanguageApi = app.language.api.LocaleApi
