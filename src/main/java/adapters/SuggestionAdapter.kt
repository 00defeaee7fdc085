package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import uz.uzum.app.R
import models.Suggestion

/** The address search's rows; a tap hands the row's suggestion to onItemClick. */
class SuggestionAdapter(
    private val onItemClick: (Suggestion) -> Unit,
) : RecyclerView.Adapter<SuggestionAdapter.ViewHolder>() {

    /** Replacing the list shows nothing new until refresh is called. */
    var items: List<Suggestion> = emptyList()

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.address_suggestion_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestion = items[position]
        holder.titleView.text = suggestion.title
        holder.titleView.setOnClickListener { onItemClick(suggestion) }
    }

    class ViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)
}
