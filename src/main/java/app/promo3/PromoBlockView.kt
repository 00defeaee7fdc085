/*
 * Holds one promo block and inflates its generated layout binding into itself, so
 * PromoBlockDelegate reaches the header and the offer recycler through binding.
 */
package app.promo3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import promos.PromoBlock
import ru.mivevik.feature.products.lists.databinding.PromoBlockViewBinding

class PromoBlockView(
    context: Context,
) : ConstraintLayout(context, null, 0) {
    val binding: PromoBlockViewBinding

    private lateinit var currentPromoBlock: PromoBlock

    init {
        // binding is set here, during construction, with this view as the parent, so it is ready
        // before createView reads it.
        binding = PromoBlockViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
        )

        // Scroll gestures inside this container are not passed as nested scrolls to an enclosing
        // scrolling parent.
        setNestedScrollingEnabled(false)
    }

    private fun setupOffersRecycler(bindOffers: (offersRecycler: RecyclerView, data: PromoBlock) -> Unit) {
        with(binding.offerRecycler) {
            visibility = View.VISIBLE

            post {
                bindOffers(this, currentPromoBlock)
            }
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
