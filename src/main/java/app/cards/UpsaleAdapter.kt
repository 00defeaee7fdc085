/*
 * Shows upsell product cards in a recycler and serves as the adapter behind BoughtWithBlock, where
 * submitList replaces the whole list. Each bind loads the image through Glide under a "load_image"
 * trace stopped by ImageLoadTraceListenerB. It also writes the title and prices as whole numbers
 * and sends row taps to onItemClick. Holders reach their views through a view-binding delegate.
 */
package app.cards

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.firebase.perf.metrics.Trace
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.growth.experiments.databinding.ViewholderUpsaleExperimentalBinding
import ru.mivevik.ui.cart.presentation.custom.BoughtWithBlock
import analytics.AnalyticsParams
import performance.PerformanceTracer
import uz.uzum.app.R
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class UpsaleAdapter(internal val onItemClick: (itemCard: ItemCardSmall) -> Unit) :
    RecyclerView.Adapter<UpsaleAdapter.UpsaleViewHolder>(), BoughtWithBlock.BoughtWithAdapter {

    /**
     * Every assignment redraws all rows through notifyDataSetChanged without any diffing, even
     * when the same list is assigned again.
     */
    var items = emptyList<ItemCardSmall>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun submitList(items: List<ItemCardSmall>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): UpsaleViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.viewholder_upsale_experimental, viewGroup, false)
        return UpsaleViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: UpsaleViewHolder, position: Int) {
        val item = items[position]
        with(viewHolder.binding) {
            val cardImage = this.cardImage
            val fields =
                AnalyticsParams.attributesOf("SCREEN", UpsaleAdapter::class.java.name)
            // A new trace is created on each bind, tagged with this adapter's class name under
            // "SCREEN".
            val loadImageTrace: Trace = PerformanceTracer.createTrace("load_image")
            if (fields.isNotEmpty()) {
                fields.forEach { (key, value) ->
                    loadImageTrace.putAttribute(key, value)
                }
            }
            // The trace starts just before the request, and the listener stops it once either
            // callback runs.
            loadImageTrace.start()
            Glide.with(cardImage)
                .load(item.image)
                .apply(va.h_2().B(MultiTransformation(CenterCrop(), RoundedCorners(8))))
                .listener(ImageLoadTraceListenerB(loadImageTrace))
                .into(cardImage)

            cardTitle.text = item.title
            // Prices are truncated toward zero by toInt and printed without grouping, so 99990.9
            // shows as "99990".
            with(viewHolder.itemView.context) {
                currentPrice.text = getString(
                    R.string.price_with_currency, item.sellPrice.toInt().toString()
                )

                previousPrice.run {
                    val roundedFullPrice = item.fullPrice.toInt()
                    text = getString(
                        R.string.price_with_currency,
                        roundedFullPrice.toString(),
                    )
                    // The flag is assigned outright, which replaces any other paint flags the view
                    // had.
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    // The old price is hidden only when both truncated values match. For example,
                    // 1000.4 and 1000.9 both become 1000 and are hidden, while a full price below
                    // the sell price still shows.
                    isVisible = roundedFullPrice != item.sellPrice.toInt()
                }
            }
            root.setOnClickListener { onItemClick.invoke(item) }
        }

    }

    inner class UpsaleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val outer: UpsaleAdapter get() = this@UpsaleAdapter

        /**
         * The delegate resolves the binding from this holder's itemView.
         */
        val binding: ViewholderUpsaleExperimentalBinding by viewBinding()
    }
}
