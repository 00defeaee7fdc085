/*
 * Shows a flat list of category tree nodes in a RecyclerView and picks each row's view type by
 * whether the node has children. Nodes with children use BaseCategoryViewHolder and send clicks to
 * onParentClickListener. Leaf nodes use CategoryViewHolder and send clicks to onOptionClick. Both
 * types share one item layout and bindCategory, which marks the node whose id matches
 * selectedCategory. Stable item ids come from node ids, so ids within categories must be unique.
 */
package filter.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import category.CategoryTreeNode
import format.categoryTitle
import app.category.holder.BaseCategoryViewHolder
import app.category.holder.CategoryViewHolder
import ru.mivevik.feature.filter.category.impl.databinding.ItemCategoryBinding
import uz.uzum.app.R

internal class CategoryAdapter(
    internal val onParentClickListener: CategoryClickListener,
    internal val onOptionClick: (CategoryTreeNode) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every count, bind and click; a click looks up its node by the holder's current
     * position.
     */
    var categories: List<CategoryTreeNode> = listOf()

    /**
     * Matched against rows by id, not by reference, during binding.
     */
    var selectedCategory: CategoryTreeNode? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = this.categories.size

    override fun getItemId(position: Int): Long = this.categories[position].id

    /**
     * For example, a node with two children gets TYPE_POSITION (0), and a node with no children
     * gets TYPE_CATEGORY (1).
     */
    override fun getItemViewType(position: Int): Int =
        if (this.categories[position].children.isEmpty()) Companion.TYPE_CATEGORY
        else Companion.TYPE_POSITION

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            Companion.TYPE_POSITION -> bindCategory((holder as BaseCategoryViewHolder).itemView, categories[position], selectedCategory)
            else -> bindCategory((holder as CategoryViewHolder).itemView, categories[position], selectedCategory)
        }
    }

    private fun bindCategory(itemView: View, category: CategoryTreeNode, selected: CategoryTreeNode?) {
        val binding = ItemCategoryBinding.bind(itemView)
        binding.rootView.text = categoryTitle(category)
        // The selected category is highlighted and gets a check mark at the end.
        val (textColor, endDrawable) = if (selected != null && category.id == selected.id) {
            R.color.colorPrimary to R.drawable.ic_round_check_24_px
        } else {
            // A zero end drawable clears any check mark left from an earlier bind of this recycled
            // view.
            R.color.colorTextBlack to 0
        }
        binding.rootView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, endDrawable, 0)
        binding.rootView.setTextColor(ContextCompat.getColor(itemView.context, textColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Companion.TYPE_POSITION -> {
                // The width comes from the RecyclerView's layout manager, so parent must be a
                // RecyclerView that has one set. The height is a fixed dimension resource.
                val layoutParams = RecyclerView.LayoutParams(
                    (parent as RecyclerView).layoutManager!!.width,
                    parent.context.resources.getDimensionPixelSize(R.dimen.filter_sort_option_item_height),
                )
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
                view.layoutParams = layoutParams
                BaseCategoryViewHolder(view).also { holder ->
                    holder.itemView.setOnClickListener {
                        // The position is read at click time, and getOrNull turns NO_POSITION or
                        // an out-of-range index into no action.
                        categories.getOrNull(holder.bindingAdapterPosition)?.let { onParentClickListener.onCategoryClick(it) }
                    }
                }
            }

            Companion.TYPE_CATEGORY -> {
                val layoutParams = RecyclerView.LayoutParams(
                    (parent as RecyclerView).layoutManager!!.width,
                    parent.context.resources.getDimensionPixelSize(R.dimen.filter_sort_option_item_height),
                )
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
                view.layoutParams = layoutParams
                CategoryViewHolder(view).also { holder ->
                    holder.itemView.setOnClickListener {
                        categories.getOrNull(holder.bindingAdapterPosition)?.let { onOptionClick(it) }
                    }
                }
            }

            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    private companion object {
        const val TYPE_CATEGORY = 1
        const val TYPE_POSITION = 0
    }
}
