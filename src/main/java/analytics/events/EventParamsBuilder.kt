/*
 * Fills an action event with context parameters and then sends it. When an action arrives, it
 * reads three sources: the campaign session, the screen info and the current and previous view
 * ids. It writes each value as a string parameter on the builder, then dispatches the builder to
 * MiveVik through the event sink. All parameters are added before the dispatch, so the sent event
 * carries all of them.
 */
package analytics.events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider
import app.contract.ActionListener
import app.providers.SecondTypedProvider
import session.ViewSessionProvider
import events.EventSink
import session.SessionHolder

/**
 * Дополняет событие параметрами диплинка, UTM-разметкой, разрешением экрана,
 * текущим и предыдущим идентификаторами представления и отправляет его.
 */
class EventParamsBuilder(
    private val buildParams: EventSink,
    private val screenInfoProvider: SecondTypedProvider,
    private val campaignProvider: SessionHolder,
    private val viewProvider: ViewSessionProvider,
) : ActionListener {
    override fun onAction(builder: AnalyticsEvent.Builder) {
        // The session may be null, and then each deeplink, referrer and UTM parameter below is
        // passed to addString as null.
        val campaign = campaignProvider.session
        val screen = screenInfoProvider.get()
        val views = viewProvider.get()
        builder.addString("deeplink", campaign?.deeplink)
        builder.addString("referrer_url", campaign?.referrerUrl)
        builder.addString("utm_source", campaign?.utmSource)
        builder.addString("utm_medium", campaign?.utmMedium)
        builder.addString("utm_campaign", campaign?.utmCampaign)
        builder.addString("utm_term", campaign?.utmTerm)
        builder.addString("utm_content", campaign?.utmContent)
        builder.addString("screen_resolution", screen.screenResolution)
        builder.addString("view_id", views.currentViewId)
        builder.addString("previous_view_id", views.lastViewId)
        // Dispatch must stay last, or the event would go out without the ten parameters added
        // above.
        buildParams.dispatch(builder, AnalyticsProvider.MiveVik)
    }
}
