/*
 * Keeps the link for one row and calls openLink with it when the row's root view is clicked.
 */
package mainpage.recycler

import androidx.recyclerview.widget.RecyclerView
import ru.mivevik.feature.mainpage.databinding.ListItemAllInCategoryBinding

internal class AllInCategoryViewHolder(binding: ListItemAllInCategoryBinding,
                                       private val openLink: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    var link: String = ""

    init {
        // Reads link when the click happens, so the value most recently set by bind is the one
        // passed on.
        binding.root.setOnClickListener {
            openLink(link)
        }
    }

    companion object {
        const val viewType = 0
    }
}
