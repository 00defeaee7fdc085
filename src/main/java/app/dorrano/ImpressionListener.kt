package app.dorrano

import android.view.View
import app.home.blocks.InlineBanner
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.BannerProperties
import com.telsatro.keanalytics.data_classes.EventTypes
import ru.mivevik.api.model.Product

/**
 * Reports impressions of the products and banners that appear on the screen.
 */
class ImpressionListener(
	private val fragment: DorraNoFragment,
) : (View, Int) -> Unit {
	override fun invoke(view: View, position: Int) {
		// The list's snapshot reads without triggering a page load. A null placeholder, or the load-state
		// footer's position after the list, falls through to the else branch.
		val impressedItem = fragment.listAdapter.snapshot().getOrNull(position)
		when (impressedItem) {
			is Product -> {
				val viewModel = fragment.viewModel
				viewModel.impressionTracker.trackImpression(position, viewModel.categoryId, impressedItem)
			}
			is InlineBanner -> {
				val viewModel = fragment.viewModel
				val categoryId = viewModel.categoryId
				// The set lives in the view model, so a banner already reported is not reported
				// again after the view is recreated.
				val shownBannerIds = viewModel.impressionTracker.shownBannerIds
				val bannerId = impressedItem.id
				// Each banner is reported only once
				if (!shownBannerIds.contains(bannerId)) {
					shownBannerIds.add(bannerId)
					KEAnalytics.reportEvents(
						listOf(
							KEAnalytics.createEvent(
								EventTypes.BANNER_IMPRESSION,
								BannerProperties(bannerId, categoryId, impressedItem.title.orEmpty()),
							)
						)
					)
				}
			}
			else -> return
		}
	}
}
