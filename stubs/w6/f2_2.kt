// AndroidX Paging's PagingDataAdapter under its obfuscated name (its users
// call submitData and addLoadStateListener). Subclasses either override the served callbacks or the obfuscated ones,
// which this class maps: s = onCreateViewHolder, q = onBindViewHolder; D = getItem (null for a placeholder).
package w6

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class f2_2<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, VH>(diffCallback) {

    open fun s(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("onCreateViewHolder not overridden")

    open fun q(holder: VH, position: Int): Unit =
        throw UnsupportedOperationException("onBindViewHolder not overridden")

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = s(parent as RecyclerView, viewType) as VH

    override fun onBindViewHolder(holder: VH, position: Int) = q(holder, position)

    /** PagingDataAdapter.getItem(position) */
    fun D(position: Int): T? = getItem(position)
}
