package handler

import analytics2.AnalyticsEventStreams
import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider
import app.analytics.report.SendStep
import event.EventSnapshotEntity
import request.RequestHandler
import ru.mivevik.analytics.mivevik.impl.data.model.LocalEvent

/**
 * The analytics handler of the app's own provider: each event is stored as a snapshot with the
 * current application, user, device, experiment and event properties, then [onUpdateRequest]
 * asks for the stored snapshots to be sent.
 */
class DispatchHandler(
    private val onUpdateRequest: () -> Unit,
    private val callback: SendStep,
    private val streams: AnalyticsEventStreams,
) : RequestHandler {

    override fun getType(): AnalyticsProvider = AnalyticsProvider.MiveVik

    override suspend fun handleRequest(event: AnalyticsEvent) {
        val application = streams.productEvents.get()
        val user = streams.searchEvents.get()
        val device = streams.cartEvents.get()
        val experiments = streams.orderEvents.get()
        // Snapshots with the same shared properties are sent in one batch (grouped by this hash).
        val propertyHash = listOf(application, user, device, experiments).hashCode().toString()
        val snapshot = EventSnapshotEntity(
            id = 0,
            eventJson = streams.localEvents.toJson(LocalEvent(event.name, event.properties)),
            propertyHash = propertyHash,
            applicationProperties = application,
            userProperties = user,
            deviceProperties = device,
            experimentsProperties = experiments,
            eventProperties = streams.sessionEvents.get(),
        )
        callback.sendSnapshot(snapshot)
        onUpdateRequest()
    }
}
