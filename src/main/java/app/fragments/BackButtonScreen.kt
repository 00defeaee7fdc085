/*
 * Builds a FavoritesFragment whose arguments carry the has_back_button flag.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import favorites.FavoritesFragment
import app.navigation4.e_2

data class BackButtonScreen(private val hasBackButton: Boolean?) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any = FavoritesFragment().also { fragment ->
        fragment.arguments = Bundle().apply {
            // A null hasBackButton leaves the key out entirely instead of storing false.
            hasBackButton?.let { putBoolean("has_back_button", it) }
        }
    }
}
