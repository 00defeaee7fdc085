package spellchecker.state

/** What the spellchecker block under the search results shows; it starts empty ([Initial]). */
sealed interface SpellcheckerState {
    object Initial : SpellcheckerState
}
