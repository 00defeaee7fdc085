package app.model2

/**
 * count starts at 0 and is mutable. Equality is by identity.
 */
class TextData(val text: String) {
    var count = 0
}
