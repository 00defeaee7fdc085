package search

/**
 * The search provider app.di18.AppModules registers; no caller reads a member of it yet.
 */
class SearchProvider
