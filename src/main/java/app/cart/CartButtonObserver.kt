/*
 * Collects the view model's raffleFlow and, for each emitted value, restyles the fragment's buy
 * button and sets its click listener according to the value's Dimension subtype. The binding is
 * read anew on every emission. The button is re-enabled first, so only the Wrap branch leaves it
 * disabled.
 */
package app.cart

import android.graphics.Color
import android.view.View
import app.cards.ClickDispatcher2
import units.Dimension
import util.collectFlow

// Updates the buy button look and click action for each emitted button state.
class CartButtonObserver(private val fragment: CartFragment) {
    suspend fun observe() {
        val buttonStateFlow = fragment.viewModel.raffleFlow
        buttonStateFlow.collectFlow { value ->
            val binding = fragment.binding2.cartLayout
            // Resetting here undoes a disable left by an earlier Wrap value; a Wrap value turns it
            // off again below.
            binding.buyButton.isEnabled = true
            // Unspecified and Fixed differ only in background, text colour and listener, and both
            // show the date.
            when (value) {
                is Dimension.Unspecified -> {
                    binding.date.visibility = View.VISIBLE
                    binding.buyButton.setBackgroundResource(uz.uzum.app.R.drawable.ripple_filled_button)
                    binding.buyButton.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.buyButton.setOnClickListener(IssueDetailsClickListener(binding, fragment, 0))
                }
                is Dimension.Fixed -> {
                    binding.date.visibility = View.VISIBLE
                    binding.buyButton.setBackgroundResource(uz.uzum.app.R.drawable.ripple_disabled_button)
                    binding.buyButton.setTextColor(Color.parseColor("#8A8D93"))
                    binding.buyButton.setOnClickListener(ClickDispatcher2(fragment, 6, value))
                }
                is Dimension.Wrap -> {
                    // Wrap marks the cart as empty: both amount labels show the no-products text,
                    // the value is cleared, and date and discount are hidden.
                    binding.itemsAmount.text = fragment.getString(uz.uzum.app.R.string.no_products_selected)
                    binding.footerItemsAmount.text = fragment.getString(uz.uzum.app.R.string.no_products_selected)
                    binding.buyButton.setEnabled(false)
                    binding.itemsAmountValue.text = ""
                    binding.date.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                    binding.buyButton.setBackgroundResource(uz.uzum.app.R.drawable.ripple_disabled_button)
                    binding.buyButton.setTextColor(Color.parseColor("#8A8D93"))
                    binding.buyButton.setOnClickListener(CartSelectionClickListener(fragment, 0))
                }
            }
        }
    }
}
