/*
 * Points every item in a group at one shared SearchQuery, in place.
 */
package app.search.suggest2

fun SuggestGroup.bindEach(
    searchQuery: SearchQuery,
) = getItems()
    .forEach { it.searchQuery = searchQuery }
