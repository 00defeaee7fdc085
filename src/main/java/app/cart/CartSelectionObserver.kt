/*
 * Combines the selection-mode flag with the unpaid-orders badge style and, for each pair,
 * reconfigures the cart header title, the button text and listener, the cancel control and the
 * item touch helper. Outside selection mode the style is ignored; inside it, the style's subtype
 * picks one of three title and button setups. Each emission ends by updating the adapter.
 */
package app.cart

import android.view.View
import ui.ClickHandler
import kotlinx.coroutines.flow.combine
import offer.badge.OfferBadgeStyle
import util.collectFlow

// Switches the cart header and list between normal and selection mode.
class CartSelectionObserver(private val fragment: CartFragment) {

    suspend fun observe() {
        // combine emits only after both flows have produced a value, then again whenever either
        // changes, pairing the latest of each.
        val selectionFlow = combine<Boolean, OfferBadgeStyle, Pair<Boolean, OfferBadgeStyle>>(
            fragment.viewModel.selectionModeFlow,
            fragment.viewModel.unpaidOrdersFlow,
            ::Pair
        )
        selectionFlow.collectFlow { value ->
            val binding = fragment.binding.cartWith
            if (!value.component1()) {
                // The non-null assertion throws if itemTouchHelper is still null, whereas the
                // selection branch skips a null helper.
                fragment.itemTouchHelper!!.attachToRecyclerView(binding.cartRecycler)
                binding.cancelChoose.visibility = View.GONE
                binding.mainTitle.text = fragment.getString(uz.uzum.app.R.string.cart)
                binding.button.setOnClickListener(CartInfoClickListener(fragment, 1))
                binding.button.text = fragment.getString(uz.uzum.app.R.string.choose)
            } else {
                // Detaching turns off the helper's gestures on the list while items are being
                // selected.
                fragment.itemTouchHelper?.attachToRecyclerView(null)
                binding.cancelChoose.visibility = View.VISIBLE
                binding.cancelChoose.setOnClickListener(ClickHandler(16, fragment))
                when (val style = value.component2()) {
                    is OfferBadgeStyle.NoBadgeStyle -> {
                        binding.mainTitle.text = fragment.getString(uz.uzum.app.R.string.choice)
                        binding.button.setOnClickListener(CartUnpaidOrderClickListener(fragment, 1))
                        binding.button.text = fragment.getString(uz.uzum.app.R.string.choose_all)
                    }
                    is OfferBadgeStyle.ResourceBadgeStyle -> {
                        binding.mainTitle.text = fragment.getString(uz.uzum.app.R.string.chosen_count, style.value)
                        binding.button.setOnClickListener(CartDeselectClickListener(fragment, 1))
                        binding.button.text = fragment.getString(uz.uzum.app.R.string.unchoose_all)
                    }
                    is OfferBadgeStyle.ColorBadgeStyle -> {
                        binding.mainTitle.text = fragment.getString(uz.uzum.app.R.string.chosen_count, style.value)
                        binding.button.setOnClickListener(CartSelectionClickListener(fragment, 2))
                        binding.button.text = fragment.getString(uz.uzum.app.R.string.choose_all)
                    }
                }
            }
            val adapter = fragment.adapter
            // amountEditable follows the selection flag; notifyDataSetChanged rebinds every row so
            // the new flag takes effect.
            adapter.amountEditable = value.component1()
            adapter.notifyDataSetChanged()
        }
    }
}
