/*
 * Handles a banner tap on the main page according to the kind of banner. A top banner is reported
 * to analytics with its id and link, and its link is then parsed and emitted on topViewsChannel. A
 * Dratanex banner launches the Dratanex opening flow in the view-model scope and sends its click
 * event.
 */
package mainpage

import analytics.events2.DratanexBannerClickEvent
import android.net.Uri
import app.home.blocks.BannerBlock
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.BannerProperties
import com.telsatro.keanalytics.data_classes.EventTypes
import events.sendWithSetup
import logging.Logger
import viewmodel.launchInViewModelScope

internal suspend fun MainPageViewModel.onBannerClicked(banner: BannerBlock.Banner) {
    when (banner) {
        is BannerBlock.Banner.TopBanner -> {
            val id = banner.id
            val link = banner.link
            // Reporting happens before parsing, so the click is counted even when the link fails.
            KEAnalytics.reportEvents(
                listOf(KEAnalytics.createEvent(EventTypes.BANNER_CLICKED, BannerProperties(id, null, link)))
            )
            val uri = try {
                Uri.parse(banner.link)
            } catch (e: Exception) {
                Logger.error(Exception("deeplink is null for banner with id=${banner.id}", e))
                // Returns without emitting, so a bad link only produces a log entry.
                return
            }
            topViewsChannel.emit(uri)
        }
        is BannerBlock.Banner.DratanexBanner -> {
            launchInViewModelScope { openDratanexClicked(this@onBannerClicked) }
            offersMapper.userStore.sendWithSetup(DratanexBannerClickEvent)
        }
    }
}
