// Small working stand-in for the list-adapter library's delegate under a readable name the code uses (not
// served): a cb.a_2 (d makes the view holder, c binds an item) that is also an AdapterDelegate, so it serves the
// adapters of both name sets. P is the parent view type.
package app.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cb.a_2

abstract class AdapterDelegateBase<T, P : ViewGroup> : a_2<T, RecyclerView.ViewHolder>(),
    AdapterDelegate<T, RecyclerView.ViewHolder> {

    override fun createView(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        d(context, parent as RecyclerView)

    override fun bind(holder: RecyclerView.ViewHolder, item: T) = c(holder, item)
}
