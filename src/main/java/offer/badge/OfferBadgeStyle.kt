/*
 * Models a badge's look as no badge, a color value, or a resource value.
 */
package offer.badge

sealed interface OfferBadgeStyle {

    object NoBadgeStyle : OfferBadgeStyle

    class ColorBadgeStyle(val value: Int) : OfferBadgeStyle

    class ResourceBadgeStyle(val value: Int) : OfferBadgeStyle
}
