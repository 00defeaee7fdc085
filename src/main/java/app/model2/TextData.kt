/*
 * Wraps a fixed text together with a mutable counter that starts at zero.
 */
package app.model2

class TextData(@JvmField val text: String) {
    @JvmField
    var count = 0
}
