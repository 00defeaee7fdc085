/*
 * Binds PromoImageModel entries to list cells. Holders are created a fifth of the list's width
 * wide. Each bind fills the title, hands iconLink and the icon view to the request builder with
 * rounded corners, and sets the click handler.
 */
package categories.ui

import ae.h0_2
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import cb.a_2
import coil.transform.RoundedCornersTransformation
import util.layoutInflater
import ui.mainpage.categories.PromoImageModel
import t8.g_2
import uz.uzum.feature.mainpage.categories.impl.databinding.ListItemPromoImageBinding

class CategoryAdapterDelegate(
    internal val onCategoryClicked: (PromoImageModel) -> Unit
) : a_2<Any, RecyclerView.ViewHolder>(){
    /**
     * Casts holder and item without checks, so it must only receive CategoryViewHolder and
     * PromoImageModel. The click listener is replaced on every bind, so a recycled cell reports
     * its current model.
     */
    override fun c(holder: RecyclerView.ViewHolder, item: Any) {
        val categoryHolder = holder as CategoryViewHolder
        val model = item as PromoImageModel
        with(categoryHolder.binding) {
            title.text = model.title
            val imageLoader = h0_2.H(icon.context)
            val requestBuilder = g_2.a_2(icon.context)
            requestBuilder.c = model.iconLink
            requestBuilder.e(icon)
            requestBuilder.b()
            // 12dp corner radius, truncated to whole pixels
            val radius = (root.context.resources.displayMetrics.density * 12.0f).toInt().toFloat()
            requestBuilder.f(RoundedCornersTransformation(radius, radius, radius, radius))
            imageLoader.a(requestBuilder.a())
            root.setOnClickListener { onCategoryClicked(model) }
        }
    }

    override fun d(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val binding = ListItemPromoImageBinding.inflate(context.layoutInflater, parent, false)
        // A fifth of the parent's measured width, e.g. 1080 / 5 = 216 px, which lets
        // CategorySnapHelper count five cells per page.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            /* width = */ parent.measuredWidth / 5,
            /* height = */ RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return CategoryViewHolder(binding)
    }
}
