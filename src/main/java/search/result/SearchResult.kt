/*
 * A sealed search state with two singleton cases, Idle and Failed.
 */
package search.result

sealed class SearchResult {
    object Idle : SearchResult()
    object Failed : SearchResult()

}
