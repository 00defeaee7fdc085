/*
 * Collects search and suggestion analytics events in memory and sends them as one batch when
 * reportEvents is called. Each log call creates its event at once, so creation happens at log time
 * rather than send time, and events stay in the order they were logged.
 */
package com.telsatro.keanalytics.interactors.searchsuggest

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.search.SuggestEventProperties
import com.telsatro.keanalytics.data_classes.search.SuggestReceivedProperties

class SearchSuggestLogger {
    private val searchSuggestsEvents = mutableListOf<Event>()

    fun logPerformSearchEvent(searchQuery: String?) =
        logSearchSuggestEvent(
            eventType = EventTypes.SEARCH,
            eventProperties = SuggestEventProperties(searchQuery = searchQuery),
        )

    fun logSuggestReceivedEvent(query: String, suggestSize: Int) =
        logSearchSuggestEvent(
            eventType = EventTypes.SUGGESTS_RECEIVED,
            eventProperties = SuggestReceivedProperties(query = query, resultsCount = suggestSize),
        )

    fun logSearchSuggestEvent(eventType: EventTypes, eventProperties: Any) {
        val event = KEAnalytics.createEvent(eventType, eventProperties)
        searchSuggestsEvents.add(event)
    }

    fun reportEvents() {
        // An empty buffer sends nothing; after sending, the buffer is emptied so the next batch
        // starts fresh.
        if (searchSuggestsEvents.isEmpty()) return
        KEAnalytics.reportEvents(searchSuggestsEvents)
        searchSuggestsEvents.clear()
    }
}
