/*
 * Four loading states; UzumPlayBlock starts in NONE by default.
 */
package app.home.blocks

enum class LoadState {
    LOAD,
    ERROR,
    SUCCESS,
    NONE
}
