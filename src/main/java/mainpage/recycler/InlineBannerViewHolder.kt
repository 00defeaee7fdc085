/*
 * Turns a click on the banner image into a call on ActionsListener. The call is chosen by the
 * bound banner's action type, and the action's value is passed as its argument.
 */
package mainpage.recycler

import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.InlineBanner
import app.dorrano.ActionsListener
import ru.mivevik.feature.mainpage.databinding.ListItemInlineBannerBinding

internal class InlineBannerViewHolder(
    val binding: ListItemInlineBannerBinding,
    val clickHandler: ActionsListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by InlineBannerDelegate.bind, and null until the first bind.
     */
    var banner: InlineBanner? = null

    init {
        binding.imageView.setOnClickListener {
            // If the banner, its action or the action's value is null, the click does nothing.
            val params = banner?.action?.value ?: return@setOnClickListener
            when(banner?.action?.type){
                InlineBannerActionType.PRODUCT -> {
                    clickHandler.openProduct(params)
                }
                InlineBannerActionType.CATEGORY -> {

                }
                InlineBannerActionType.SHOP -> {
                    clickHandler.openShop(params)
                }
                InlineBannerActionType.SLUG -> {
                    clickHandler.openSlugLink(params)
                }
                null -> {
                    //do nothing
                }
            }
        }
    }

    companion object {
        const val viewType = 0
    }
}
