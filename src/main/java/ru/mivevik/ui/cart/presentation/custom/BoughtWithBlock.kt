/*
 * A horizontal strip of recommended products for the cart, whose adapter is chosen once at
 * construction from whether the upsale experiment is enabled and which group it resolves to.
 * Assigning items passes the list to that adapter and shows the block only when the list is
 * non-empty. Item taps, the close button and item impressions are forwarded to nullable callbacks
 * that the host sets. Impressions are sent whenever the recycler scrolls, and the host can also
 * send them by calling trackRecommendationViews.
 */
package ru.mivevik.ui.cart.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i0_2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cards.ItemCardAdapter
import app.cards.UpsaleAdapter
import com.caltetix.android.databinding.LayoutBoughtWithBinding
import app.checkout.TagSpacingDecoration
import authorization.AuthorizationEventType
import app.impression.dispatchImpressions
import app.impression.observeImpressionsOnScroll
import app.cart.ui3.CircleIndicatorDecoration
import app.experiment.base.DependencyContainer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.growth.experiments.data.cart.UpsaleExperiment
import app.util2.CoreUtils
import uz.uzum.app.R

class BoughtWithBlock(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), KoinComponent {

    private val binding: LayoutBoughtWithBinding by viewBinding(CreateMethod.INFLATE)

    var items: List<ItemCardSmall> = emptyList()
        set(value) {
            field = value
            (adapter as BoughtWithAdapter).submitList(items)
            // An empty list hides the whole block. A non-empty list shows it again, even after
            // hideBlock has set it to GONE.
            binding.root.isVisible = value.isNotEmpty()
        }

    var onHideClicked: (() -> Unit)? = null

    var onProductClick: ((ItemCardSmall) -> Unit)? = null

    var onRecommendationViewed: ((ItemCardSmall, position: Int, isBlur: Boolean) -> Unit)? = null

    /**
     * This is assigned in init before the recycler is wired up, so the recycler always receives
     * the chosen variant.
     */
    private val adapter: RecyclerView.Adapter<*>

    private val experimentsInteractor: DependencyContainer by inject()

    fun showCloseButton() {
        binding.closeButton.visibility = View.VISIBLE
    }

    /**
     * Sets the block to GONE before notifying the host. A later non-empty items assignment makes
     * the block visible again.
     */
    internal fun hideBlock(){
        binding.root.visibility = View.GONE
        onHideClicked?.invoke()
    }

    interface BoughtWithAdapter {

        fun submitList(items: List<ItemCardSmall>)
    }

    fun trackRecommendationViews(){
        binding.recycler
            .dispatchImpressions(
                30,
                impressionEvent = { itemView, position->
                    onRecommendationViewed?.let { block ->
                        val item = items[position]
                        val blur = itemView
                            .findViewById<LinearLayout>(R.id.blur)
                        // isBlur is the current visibility of the item's blur view, as read when
                        // the impression fires.
                        block(item,position, blur.isVisible)
                    }
                }
            )
    }

    init {

        // The structure may be null, and then group falls back to UNDEFINED.
        val curExp = experimentsInteractor.getStructure(UpsaleExperiment(),UpsaleExperiment.Structure::class.java) as UpsaleExperiment.Structure?
        val isEnabledExp = experimentsInteractor.isEnabled(UpsaleExperiment())

        val group = curExp?.resolveGroup() ?: AuthorizationEventType.UNDEFINED

        // For example, enabled with group B gives large ItemCardAdapter cards, and enabled with
        // group C gives UpsaleAdapter. Any other group, or a disabled experiment, gives small
        // ItemCardAdapter cards.
        adapter = when {

            // Upsale exp
            isEnabledExp -> when(group){
                AuthorizationEventType.B -> ItemCardAdapter(
                    onItemClick = { item -> onProductClick?.invoke(item) },
                    largeCards = true
                )

                AuthorizationEventType.C -> UpsaleAdapter(
                    onItemClick = { item -> onProductClick?.invoke(item) }
                )

                else -> ItemCardAdapter(
                    onItemClick = { item -> onProductClick?.invoke(item) },
                    largeCards = false
                )
            }
            else -> ItemCardAdapter(
                onItemClick = { item -> onProductClick?.invoke(item) },
                largeCards = false
            )
        }

        binding.closeButton.setOnClickListener { hideBlock() }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The qualifier is needed because inside apply an unqualified adapter would refer to
            // the RecyclerView's own property.
            adapter = this@BoughtWithBlock.adapter
            observeImpressionsOnScroll { _, _ -> trackRecommendationViews() }

            // This is the same condition that selects UpsaleAdapter, so only that variant gets
            // these extra calls and the indicator decoration.
            if (isEnabledExp && group == AuthorizationEventType.C){
                i0_2().a(this)
                addItemDecoration(CircleIndicatorDecoration())
            }

            // Every variant gets 2dp spacing, converted to pixels for this context.
            addItemDecoration(
                TagSpacingDecoration(
                    spacing = CoreUtils.dpToPx(context, 2)
                )
            )
        }
    }
}
