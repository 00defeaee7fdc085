package product.alignment

/**
 * How a recommendations container lays out its products: as grid cells or as one horizontal row.
 */
enum class WatchedOrientation {
    VERTICAL,
    HORIZONTAL,
}
