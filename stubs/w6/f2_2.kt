// AndroidX RecyclerView's ListAdapter under its obfuscated name. Subclasses either override the served
// callbacks or the obfuscated ones, which this class maps: s = onCreateViewHolder, q = onBindViewHolder;
// D = getItem.
package w6

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class f2_2<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    open fun s(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("onCreateViewHolder not overridden")

    open fun q(holder: VH, position: Int): Unit =
        throw UnsupportedOperationException("onBindViewHolder not overridden")

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = s(parent as RecyclerView, viewType) as VH

    override fun onBindViewHolder(holder: VH, position: Int) = q(holder, position)

    /** ListAdapter.getItem(position) */
    fun D(position: Int): T = getItem(position)
}
