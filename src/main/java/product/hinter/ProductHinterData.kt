/*
 * Immutable holder of an icon, button text and colors, background color, variants and an optional
 * product photo and title.
 */
package product.hinter

public data class ProductHinterData(
    val icon: String,
    val buttonText: String,
    val buttonTextColor: String,
    val buttonColor1: String,
    val buttonColor2: String,
    val backgroundColor: String,
    val variants: List<String>,
    val productPhoto: String?,
    val productTitle: String?,
    val seltaTo: List<String>,
)
