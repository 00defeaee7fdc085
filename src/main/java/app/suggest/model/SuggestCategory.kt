/*
 * Category suggestion: parent and icon may be null, while seo is always present although its
 * metaTag is nullable.
 */
package app.suggest.model

data class SuggestCategory(
    val id: Int,
    val title: String,
    val parent: SuggestCategory.Parent?,
    val icon: String?,
    val seo: SuggestCategory.Seo,
) {
    // Text form carries the fragment's type name.
    override fun toString(): String =
        "SuggestCategoryFragment(id=$id, title=$title, parent=$parent, icon=$icon, seo=$seo)"

    data class Parent(
        val title: String,
    )
    
    /**
     * Equality and hashCode come from metaTag alone.
     */
    data class Seo(
        val metaTag: String?,
    ) {
    }
}
