/*
 * Groups event snapshots by property hash and posts each group as one request, then turns the
 * response into a Succeed or Failed result for each event id. Each group's events are decoded from
 * their stored JSON into Event objects. The headers and the report-level properties come from the
 * group's first snapshot. Cancellation is rethrown, and any other exception fails the whole group.
 */
package app.analytics.report

import app.events.EventsApi
import app.events.Result
import event.EventSnapshotEntity
import json.JsonMapper
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger
import ru.mivevik.analytics.mivevik.impl.data.model.Event
import ru.mivevik.analytics.mivevik.impl.data.model.LocalEvent

class AnalyticsRemoteGatewayImpl(
    private val remoteApi: EventsApi,
    jsonMapper: JsonMapper,
    private val mapper: ReportEventsMapper,
) : AnalyticsRemoteGateway {

    /**
     * Built once and reused to parse every snapshot's eventJson into a LocalEvent.
     */
    private val localEventAdapter = jsonMapper.adapter(LocalEvent::class.java)

    override suspend fun send(events: List<EventSnapshotEntity>): List<Result> {
        // Events sharing the same property hash are sent in one request
        val entitiesByHash = events.groupBy { entity -> entity.propertyHash }
        val results = mutableListOf<Result>()
        // Groups are sent one after another, in the order each hash first appears in the input;
        // for hashes A, B, A, the first and third events go out together, then the second.
        for ((_, values: List<EventSnapshotEntity>) in entitiesByHash) {
            results += sendBatchedByTheSameHash(values)
        }
        return results
    }

    private suspend fun sendBatchedByTheSameHash(events: List<EventSnapshotEntity>): List<Result> {
        // Built up front so that a non-successful response and the exception path return the same
        // per-event failures.
        val failedEventsResult = events.map { Result.Failed(it.id) }
        if (events.isEmpty()) return emptyList()

        try {
            val eventArray: ArrayList<Event> = events
                .map { eventSnapshot ->
                    val localEvent = localEventAdapter.fromJson(eventSnapshot.eventJson)
                    val props = eventSnapshot.eventProperties
                    Event(
                        keCid = props?.keCid,
                        timeZone = props?.timeZone,
                        timestamp = props?.timestamp?.toLong(),
                        eventType = localEvent?.name,
                        sessionId = props?.sessionId,
                        counter = props?.counter,
                        eventProperties = localEvent?.properties,
                    )
                }
                .toCollection(ArrayList())

            val eventSnapshotEntity = events.firstOrNull()
                ?: throw Exception("events: List<EventSnapshotEntity> is empty")
            // The headers and the app, device and user properties come from the first snapshot
            // alone and apply to every event in this request.
            val headers = HeaderMapper.toHeaders(eventSnapshotEntity)
            val reportEvents = mapper.toReportEvents(eventSnapshotEntity, eventArray)
            val response = remoteApi.sendEvents(headers = headers, events = reportEvents)

            // One response decides the result of every event in the batch.
            return if (response.isSuccessful()) {
                events.map { event -> Result.Succeed(event.id) }
            } else {
                failedEventsResult
            }

        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being logged as a send
            // failure; this catch must stay ahead of the general Exception handler.
            throw exception
        } catch (exception: Exception) {
            // Any other exception, including a JSON parse or mapping error, is logged, and the whole
            // batch is reported failed.
            Logger.e(Exception(Exception("Failed to send events $events", exception)))
        }
        return failedEventsResult
    }
}
