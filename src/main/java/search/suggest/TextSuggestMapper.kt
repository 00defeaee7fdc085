/*
 * Maps each TextData, in order, to a TextSuggest that shares one searchQuery, using the TextData's
 * count as id.
 */
package search.suggest

import app.model2.TextData
import app.search.suggest2.SearchQuery

fun List<TextData>.toTextSuggests(searchQuery: SearchQuery): ArrayList<TextSuggest> {
    return mapTo(arrayListOf()) { textData ->
        TextSuggest(
            text = textData.text,
            searchQuery = searchQuery,
            id = textData.count
        )
    }
}
