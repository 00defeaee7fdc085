package app.language.domain

/** The language source the app module registers: [languagedomain.LanguageRepository]. */
typealias LanguageRemoteDataSource = languagedomain.LanguageRepository
