package tracking

/**
 * An attribution service that starts when it is made (app.adjust.AdjustInitializer): the cashback
 * module makes it when Koin starts. Nothing calls a member of it.
 */
interface AppInitializer
