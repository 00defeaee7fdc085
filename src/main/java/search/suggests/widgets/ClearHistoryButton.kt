/*
 * Tells apart the two clear-history buttons: text suggestions and recently viewed products.
 */
package search.suggests.widgets

enum class ClearHistoryButton {
    CLEAR_HISTORY_TEXT_SUGGESTS_BUTTON,
    CLEAR_HISTORY_RECENTLY_VIEWED_PRODUCTS_BUTTON
}
