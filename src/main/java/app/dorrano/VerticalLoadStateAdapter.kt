package app.dorrano

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import mainpage.recycler.ShimmerViewHolder
import ru.mivevik.feature.mainpage.databinding.ListItemVerticalLoadStateBinding
import util.layoutInflater

/**
 * A single shared instance serves every list. Binding does nothing because the footer shows the
 * same shimmer whatever the load state.
 */
object VerticalLoadStateAdapter : LoadStateAdapter<ShimmerViewHolder>() {

    override fun onBindViewHolder(holder: ShimmerViewHolder, loadState: LoadState) = Unit

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ShimmerViewHolder {
        val binding = ListItemVerticalLoadStateBinding.inflate(parent.context.layoutInflater)
        return ShimmerViewHolder(binding.root)
    }
}
