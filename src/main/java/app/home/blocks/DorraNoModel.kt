package app.home.blocks

/**
 * Unlike TalnoTiaOffer, category is nullable, so readers must handle its absence.
 */
data class DorraNoModel(
    val id: Long,
    val title: String,
    val category: Category?
)
