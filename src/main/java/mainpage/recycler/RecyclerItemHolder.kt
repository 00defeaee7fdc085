package mainpage.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row whose tap runs [onItemClicked]. */
class RecyclerItemHolder(itemView: View, val onItemClicked: () -> Unit) : RecyclerView.ViewHolder(itemView)
