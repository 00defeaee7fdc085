/*
 * Forwards this scope's router to the search_suggests fragment screen, with clearContainer set.
 * The scope id, page type and initial query go into SearchSuggestScreen, and the query may be
 * null.
 */
package app.auth.bridge

import app.fragments.SearchSuggestScreen
import app.navigation4.FragmentScreen

class SearchSuggestActionImpl(scopeId: String) : ScopedBase(scopeId), SearchSuggestAction {
    override fun openSuggest(pageType: String, initialSearchQuery: String?) {
        router.forward(
            screen = FragmentScreen(
                screenName = "search_suggests",
                fragmentFactory = SearchSuggestScreen(scopeId, pageType, initialSearchQuery)
            ),
            clearContainer = true
        )
    }
}
