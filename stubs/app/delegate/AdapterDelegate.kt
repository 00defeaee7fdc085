// Small working stand-in for the list-adapter library's delegate under a readable name the code uses (not
// served): makes the view holder of one view type (createView) and shows an item in it (bind).
package app.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface AdapterDelegate<T, VH : RecyclerView.ViewHolder> {
    fun createView(context: Context, parent: ViewGroup): VH

    fun bind(holder: VH, item: T)
}
