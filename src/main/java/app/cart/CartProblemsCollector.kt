/*
 * Shows the cart's changed-items error panel. collectProblems collects the view model's
 * changedItems flow and hands each list to CartProblemsHeaderReference. That handler rebuilds the
 * error list adapter and decides which controls are visible.
 */
package app.cart

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.model2.CartItem
import app.cart.ui2.CartErrorAdapter
import app.mapping.toSkuDto
import kotlinx.coroutines.flow.collectLatest

class CartProblemsCollector(private val fragment: CartFragment) {
    suspend fun collectProblems() {
        fragment.viewModel.changedItems.collectLatest(CartProblemsHeaderReference(fragment)::invoke)
    }

    class CartProblemsHeaderReference(private val fragment: CartFragment) {
        operator fun invoke(it: List<CartItem>) {
            val cartLayout = fragment.binding.cartWith
            cartLayout.cartError.run {
                // Each emission builds a new adapter from the items mapped to SKU DTOs and sets a
                // new layout manager, so nothing from the previous list is reused.
                val mapped = it.mapTo(ArrayList()) { it.toSkuDto() }
                val adapter = CartErrorAdapter(mapped)
                changedItemsList.setHasFixedSize(true)
                changedItemsList.layoutManager = LinearLayoutManager(fragment.requireContext())
                changedItemsList.adapter = adapter
                // hideButton is true for two or more items. For example, 3 items collapse the list
                // behind showButton, while 1 item or an empty list shows the list directly and
                // hides the button.
                val hideButton = it.size > 1
                if (hideButton) {
                    changedItemsList.visibility = View.GONE
                    showButton.visibility = View.VISIBLE
                    showButton.setOnClickListener(IssueDetailsClickListener(cartLayout, fragment, 1))
                } else {
                    changedItemsList.visibility = View.VISIBLE
                    showButton.visibility = View.GONE
                }
                closeErrorButton.setOnClickListener(CartDeselectClickListener(fragment, 0))
            }
        }
    }
}
