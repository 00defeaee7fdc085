package events

import deals.Deal

/** What a deal tab of the deals row (talnotia.compose.DealTab) reports. */
sealed interface DealEvent {
    /** A non-sponsored tab was tapped. */
    data class Click(val deal: Deal) : DealEvent

    /** The tab came into view; [position] is what the visibility tracker reports. */
    data class Shown(val deal: Deal, val position: Int) : DealEvent

    /** A featured sponsored tab's countdown ran out; [expiresAt] is the deal's. */
    data class TimerFinished(val expiresAt: Long) : DealEvent
}
