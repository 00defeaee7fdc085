package app.storage

/**
 * The impression tracker's store of values kept between screens.
 */
interface KeyValueStorage
