package tracking

/**
 * The attribution service's deferred deep links (app.adjust.AdjustInitializer hands them to its
 * deeplinkListener). Nothing calls a member of it through this type.
 */
interface DeeplinkHandler
