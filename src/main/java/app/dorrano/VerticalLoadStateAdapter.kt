package app.dorrano

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import mainpage.recycler.ShimmerViewHolder
import ru.mivevik.feature.mainpage.databinding.ListItemVerticalLoadStateBinding
import util.layoutInflater

/**
 * Each list takes its own instance, as the footer follows that list's load state. Binding does
 * nothing because the footer shows the same shimmer whatever the load state.
 */
class VerticalLoadStateAdapter : LoadStateAdapter<ShimmerViewHolder>() {

    override fun onBindViewHolder(holder: ShimmerViewHolder, loadState: LoadState) = Unit

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ShimmerViewHolder {
        val binding = ListItemVerticalLoadStateBinding.inflate(parent.context.layoutInflater)
        return ShimmerViewHolder(binding.root)
    }
}
