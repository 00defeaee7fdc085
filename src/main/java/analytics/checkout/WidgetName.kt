/*
 * Names the buttons whose clicks the checkout tracker reports by name.
 */
package analytics.checkout

enum class WidgetName {
    REDIRECT_TO_MAIN,
    RESET_FILTERS,
    REDIRECT_TO_AUTH
}
