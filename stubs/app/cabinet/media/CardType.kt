// Stand-in for the card-payment SDK's payment status (the SDK is not served here), under the name the
// responses read it by.
package app.cabinet.media

enum class CardType {
    NEW,
    FORM_SHOWED,
    AUTHORIZING,
    THREE_DS_CHECKING,
    THREE_DS_CHECKED,
    AUTHORIZED,
    CONFIRMED,
    REJECTED,
    CANCELED,
    UNKNOWN;

    companion object {
        /** The status of that name; a name it doesn't know is UNKNOWN. */
        @JvmStatic
        fun fromString(name: String): CardType = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
