/*
 * Shows PromoImageModel items as a horizontal, page-snapping list with an indicator. Assigning
 * items hands them to the adapter, sets the indicator count and hides both the list and the
 * indicator when the list is empty. CategorySnapHelper reports snap positions through
 * CategorySnapListener to the indicator. Clicks travel from CategoryAdapterDelegate through
 * CategoryClickRelay to onCategoryClicked.
 */
package categories.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cb.c_2
import util.layoutInflater
import ui.mainpage.categories.PromoImageModel
import uz.uzum.feature.mainpage.categories.impl.databinding.LayoutMainPageCategoriesBinding

class CategoriesView(context: Context) : FrameLayout(context, null , 0) {
    private val adapter = c_2(null).apply {
        D(PromoImageModel::class.java, CategoryAdapterDelegate(
            onCategoryClicked = CategoryClickRelay(this@CategoriesView)
        ))
    }

    var items: List<PromoImageModel> = emptyList()
        set(value) {
            field = value
            adapter.d(value)
            adapter.j()
            binding.indicator.itemsCount = items.size
            binding.recycler.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            binding.indicator.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        }

    /**
     * CategoryClickRelay reads this when a click happens, so it can be set or replaced after
     * construction; while it is null, clicks do nothing.
     */
    var onCategoryClicked: ((PromoImageModel) -> Unit)? = null


    internal val binding = LayoutMainPageCategoriesBinding.inflate(context.layoutInflater, this, true)

    init {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, 0, false)
            adapter = this@CategoriesView.adapter
        }
        val snapHelper = CategorySnapHelper()
        snapHelper.a(binding.recycler)
        snapHelper.listener = CategorySnapListener(this)

    }
}
