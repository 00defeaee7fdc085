package prefs

/** The preference store the Koin modules register (motivation.storage.SharedPreferenceStore). */
typealias PreferenceStore = motivation.storage.PreferenceStore
