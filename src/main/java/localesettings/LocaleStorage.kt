package localesettings

/** The stored app language, kept as the name of [app.callbacks.IdTitleHolder] (user.preferences.UserInfoPreferences). */
typealias LocaleStorage = app.callbacks.IdTitleHolder
