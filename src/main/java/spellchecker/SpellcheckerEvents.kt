/*
 * User events the spellchecker block sends to its view model.
 */
package spellchecker

sealed interface SpellcheckerEvents {

    data class OpenOriginalQuery(val originalQuery: String, val categoryId: Long?) : SpellcheckerEvents
}
