package localesettings

/** Whether the chosen language is also kept by the back end: the app module's [app.functional.BoolSupplier]. */
typealias LocaleSyncEnabled = app.functional.BoolSupplier
