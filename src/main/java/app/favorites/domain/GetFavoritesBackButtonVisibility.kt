/*
 * Decides whether the favorites back button is shown. A forced setting wins; otherwise the button
 * shows when the loaded badge status is non-null.
 */
package app.favorites.domain

import product.BooleanProvider
import dratanex.DratanexStatusLoader

class GetFavoritesBackButtonVisibility(
    val favoritesRepository: DratanexStatusLoader,
    val backButtonSettings: BooleanProvider
) {
    suspend operator fun invoke(): Boolean {
        // When this is true, loadBadgeStatus is never called.
        val backButtonForce = backButtonSettings.invoke()
        // A forced setting shows the button without loading anything.
        if (backButtonForce) return true
        val isVisible = favoritesRepository.loadBadgeStatus() != null
        return isVisible
    }
}
