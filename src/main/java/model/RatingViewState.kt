package model

/** The product's rating row: its caption, the average rating with the review and order counts, and whether it is highlighted. */
data class RatingViewState(
    val title: String,
    val rating: Double,
    val reviews: Int,
    val orders: Int,
    val highlighted: Boolean,
)
