/*
 * Passes a clicked banner to the view model's onBannerClicked, wrapped in ViewFinder.launch with
 * that view model.
 */
package mainpage

import app.home.blocks.BannerBlock
import util3.ViewFinder

class BannerClickHandler(private val fragment: MainPageFragment) : (BannerBlock.Banner) -> Unit {
    override fun invoke(banner: BannerBlock.Banner) {
        val viewModel = fragment.viewModel
        ViewFinder.launch(viewModel) { viewModel.onBannerClicked(banner) }
    }
}
