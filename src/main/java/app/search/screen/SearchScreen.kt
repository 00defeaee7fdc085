package app.search.screen

import ui.titled.Named

/** The remote experiment of the search screen's gate (the key is a placeholder: the tree does not name it). */
class SearchScreen : Named {
    override val name: String
        get() = "search_screen"
}
