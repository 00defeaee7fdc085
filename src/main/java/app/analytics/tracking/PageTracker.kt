/*
 * Contract for reporting a page query, reporting a root page, and closing.
 */
package app.analytics.tracking

interface PageTracker {
    fun trackPageQuery(pageType: String, query: String)
    fun trackRootPage(id: Long?, rootPageTypeValue: String, path: String?, isHomePage: Boolean)
    fun close()
}
