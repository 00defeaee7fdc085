package favorites

/**
 * What the favourites screen shows: the signed-in empty list, the failed load, the list, or the
 * empty screen of a signed-out user.
 */
enum class EmptyType {
    EMPTY_PRODUCTS,
    NO_CONNECTION,
    HAS_PRODUCTS,
    EMTPY_GENERAL,
}
