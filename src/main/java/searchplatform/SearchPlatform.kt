package searchplatform

/**
 * The search back-end a product list's results come from. The product list's impression tracker
 * is built with it; nothing reads a member of it yet.
 */
interface SearchPlatform

/** The search back-end the app's product lists use; it carries nothing of its own yet. */
object DefaultSearchPlatform : SearchPlatform
