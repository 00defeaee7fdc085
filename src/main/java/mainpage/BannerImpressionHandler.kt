package mainpage

import analytics.events2.DratanexBannerImpressionEvent
import app.home.blocks.BannerBlock
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.BannerProperties
import com.telsatro.keanalytics.data_classes.EventTypes
import events.sendWithSetup

class BannerImpressionHandler(private val fragment: MainPageFragment) : (BannerBlock.Banner) -> Unit {
    override fun invoke(it: BannerBlock.Banner) {
        val viewModel = fragment.viewModel
        viewModel.run {
            // pendingEvents makes reporting happen at most once per banner in the set. Only top
            // and dratanex banners send events; other banners are just recorded.
            if (pendingEvents.contains(it)) return@run
            pendingEvents.add(it)
            if (it is BannerBlock.Banner.TopBanner) KEAnalytics.reportEvents(listOf(KEAnalytics.createEvent(EventTypes.BANNER_IMPRESSION, BannerProperties(it.id, null, it.link))))
            else if (it is BannerBlock.Banner.DratanexBanner) offersMapper.userStore.sendWithSetup(DratanexBannerImpressionEvent)
        }
    }
}
