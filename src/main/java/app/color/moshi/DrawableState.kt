/*
 * Enum pairing each drawable state with a state int array; DEFAULT is empty.
 */
package app.color.moshi

enum class DrawableState(val state: IntArray) {
    DEFAULT(intArrayOf()),
}
