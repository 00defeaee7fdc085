package app.config.di

/**
 * Entries serve as Koin qualifier names; GROWTH_BOOK tags the NordeVex flag source.
 */
enum class ConfigSource {
    FIREBASE, GROWTH_BOOK
}
