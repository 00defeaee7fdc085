/*
 * Immutable snapshot of what the hinter details screen renders. selectedVariantIndex is null when
 * nothing is selected.
 */
package product.hinter.details

import androidx.compose.runtime.Stable

@Stable
data class HinterDetailsViewState(
    val productPhoto: String,
    val productTitle: String,
    val seltaTo: String,
    val variants: List<String>,
    val selectedVariantIndex: Int?,
    val ownVariantText: String,
)
