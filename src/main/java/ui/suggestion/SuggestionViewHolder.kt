/*
 * View holder whose item view is the single TextView that shows a suggestion.
 */
package ui.suggestion

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SuggestionViewHolder(
    val titleView: TextView,
) : RecyclerView.ViewHolder(titleView)
