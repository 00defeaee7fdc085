/*
 * Defines the user actions that the hinter details screen sends to its view model.
 */
package product.hinter.details

sealed interface HinterDetailsEvent {
    object Dismiss : HinterDetailsEvent
    data class OwnVariantTextUpdated(val text: String) : HinterDetailsEvent
    object AddToCart : HinterDetailsEvent
    data class VariantSelected(val index: Int): HinterDetailsEvent
}
