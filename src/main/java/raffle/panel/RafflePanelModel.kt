/*
 * Holds one raffle panel's data: its type, image, optional link and texts.
 */
package raffle.panel

data class RafflePanelModel(
    val type: RafflePanelType,
    val image: String,
    val link: String?,
    val texts: List<String>
) {
    enum class RafflePanelType {
        RAFFLE_EVENT,
        UZUM_BIRTHDAY_EVENT,
        NONE
    }
}
