package reporting

/**
 * The reporting instance app.di18.AppModules registers; no caller reads a member of it yet.
 */
class Analytics1
