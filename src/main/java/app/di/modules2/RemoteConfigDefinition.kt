package app.di.modules2

/** The stored language and server-time offset (user.preferences.UserInfoPreferences), as the localization module builds it. */
typealias RemoteConfigDefinition = user.preferences.UserInfoPreferences
