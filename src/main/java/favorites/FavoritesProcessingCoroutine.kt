/*
 * Renders favorites while the fragment's view is resumed. A null emission means loading failed and
 * raises a retry dialog. A list replaces favoriteItems, goes to the adapter and hides the empty
 * view, and then an impression check is requested. The impression code looks up favoriteItems by
 * adapter index.
 */
package favorites

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import favorites.FavoritesFragment.Companion.toProduct
import logging.Logger
import uz.uzum.app.R

class FavoritesProcessingCoroutine(private val fragment: FavoritesFragment) {
    suspend fun run() = with(fragment) {
        viewModel.favoritesStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .collect {
                if (it == null) {
                    // Loading failed: offer to retry
                    try {
                        // requireContext throws when the fragment is detached. Any exception here
                        // is logged instead of crashing.
                        if (isAdded) {
                            val builder = MaterialAlertDialogBuilder(requireContext())
                                .setMessage(R.string.dialog_bad_internet_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.alert_dialog_repeat_action_text) { _, _ ->
                                    viewModel.getFavorites()
                                }
                                .setNegativeButton(R.string.alert_dialog_cancel_action_text) { dialog, _ ->
                                    dialog.dismiss()
                                }
                            // The old dialog is dismissed before the new one is stored, so
                            // repeated failures leave one dialog on screen.
                            alertDialog?.dismiss()
                            builder.create().also { dialog -> alertDialog = dialog }.show()
                        }
                    } catch (e: Exception) {
                        Logger.d("Fragment ${FavoritesFragment::class.java} not attached to activity")
                    }
                } else {
                    // favoriteItems is refilled in the same order as the products submitted below,
                    // so an adapter index maps to the matching favorite.
                    favoriteItems.clear()
                    favoriteItems.addAll(it)

                    val favoritesList = it.map { favorite -> favorite.toProduct() }
                    adapter.productListDiffer.submitList(favoritesList)

                    binding.emptyFavoritesView.visibility = View.GONE
                    // Posting defers the trigger to the UI queue instead of firing it inline.
                    binding.recycler.post {
                        viewModel.triggerCheckingImpressions()
                    }
                }
            }
    }
}
