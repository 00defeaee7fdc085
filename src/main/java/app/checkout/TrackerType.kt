/*
 * Lists three tracker kinds as plain constants.
 */
package app.checkout

enum class TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
