/*
 * A text suggestion that computes a highlighted AnnotatedString once at construction and compares
 * by text alone. Reassigning searchQuery later does not update highlight.
 */
package search.suggest

import app.search.suggest2.SearchQuery
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import j2.z_2

class TextSuggest(
    val text: String,
    override var searchQuery: SearchQuery,
    val id: Int?
) : SearchSuggest(searchQuery) {

    // The first occurrence of the query in the lower-cased text is set in bold.
    val highlight = searchQuery.query?.takeIf { it.isNotBlank() }?.let { query ->
        val index = text.lowercase().indexOf(query)
        if (index != -1) {
            // For text "Red Shoes" and query "shoes", the lower-cased text gives index 4 and
            // endIndex 9, so characters 4 to 8 get the style.
            val endIndex = index + query.length
            AnnotatedString.Builder().apply {
                append(text)
                addStyle(
                    SpanStyle(fontWeight = z_2.h),
                    index,
                    endIndex)
            }.toAnnotatedString()
        } else {
            // When there is no match, the text is returned unstyled, as for a blank query.
            AnnotatedString(text)
        }
    } ?: AnnotatedString(text)

    /**
     * Only text is compared and hashed, so suggestions that differ only in id or searchQuery are
     * equal; the javaClass check keeps subclasses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextSuggest

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "TextSuggest(text=$text, searchQuery=$searchQuery, id=$id)"
    }
}
