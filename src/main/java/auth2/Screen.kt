package auth2

/**
 * A page of the web cabinet, by its path under the cabinet's address. INVALID names no page, so
 * the cabinet opens at its start page.
 */
enum class Screen(val path: String) {
    MY_ORDERS("orders"),
    INVALID(""),
}
