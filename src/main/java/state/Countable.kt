package state

/**
 * Something that holds a count.
 */
interface Countable {
    fun count(): Int
}
