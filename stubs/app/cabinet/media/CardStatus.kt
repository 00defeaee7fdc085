// Stand-in for the card-payment SDK's saved-card status (the SDK is not served here), under the name the
// card model and its JSON adapter read it by: one letter a status on the wire (the three statuses and their letters
// are the SDK's published card statuses; no file of the tree names them).
package app.cabinet.media

enum class CardStatus(private val code: Char) {
    ACTIVE('A'),
    INACTIVE('I'),
    DELETED('D');

    /** The status's letter, as the JSON carries it. */
    override fun toString(): String = code.toString()

    companion object {
        /** The status of that letter; a letter it doesn't know is an error. */
        @JvmStatic
        fun fromCode(code: Char): CardStatus =
            entries.firstOrNull { it.code == code } ?: throw IllegalArgumentException("Unknown card status code: $code")
    }
}
