package app.analytics.report

import event.EventSnapshotEntity
import ru.mivevik.analytics.mivevik.impl.data.model.Event

interface SendStep {

    /**
     * Every step suspends and returns Any, so results carry no specific type.
     */
    suspend fun delay(timeMillis: Int): Any

    suspend fun sendEvents(events: ArrayList<Event>): Any

    suspend fun sendSnapshot(snapshot: EventSnapshotEntity): Any
}
