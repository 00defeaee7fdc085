package models

/**
 * One row of the address search: its text, and whether choosing it ends the search (a whole
 * address) or only fills the search field to go on typing (a street).
 */
interface Suggestion {
    val title: String
    val isFinal: Boolean
}
