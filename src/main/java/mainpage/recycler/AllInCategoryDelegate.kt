/*
 * Adapter delegate for a row that shows one link string. Each holder it creates gets the openLink
 * callback, and bind hands that holder the current string.
 */
package mainpage.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import ru.mivevik.feature.mainpage.databinding.ListItemAllInCategoryBinding
import util.layoutInflater

internal class AllInCategoryDelegate(private val openLink: (String) -> Unit) : AdapterDelegate() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as AllInCategoryViewHolder
        item as String

        // The holder's click listener reads this field, so a recycled holder must get it again on
        // every bind.
        holder.link = item
    }

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val binding = ListItemAllInCategoryBinding.inflate(context.layoutInflater, parent, false)
        return AllInCategoryViewHolder(binding, openLink)
    }
}
