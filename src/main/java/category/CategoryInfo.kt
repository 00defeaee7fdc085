package category

/**
 * The category a search matched; isFullMatch when the query names the category itself.
 */
class CategoryInfo(
    val title: String,
    val id: Long,
    val isFullMatch: Boolean,
)
