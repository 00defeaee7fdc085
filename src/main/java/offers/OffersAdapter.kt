package offers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BannerBlock

/** The pages of the home feed's banner carousel. */
class OffersAdapter {

    /** One banner page; a tap reports its [model] to [onBanner]. */
    class OfferViewHolder(
        itemView: View,
        val onBanner: (BannerBlock.Banner) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        lateinit var model: BannerBlock.Banner
    }
}
