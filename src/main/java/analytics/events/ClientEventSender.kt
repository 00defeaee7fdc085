/*
 * Hands each selected event builder to the event sink unchanged, naming MiveVik as the target
 * provider.
 */
package analytics.events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider
import app.contract.SelectionListener
import events.EventSink

/**
 * Отправляет событие одному провайдеру аналитики. Список получателей фиксирован.
 */
class ClientEventSender(
    private val eventSink: EventSink,
) : SelectionListener {
    override fun onSelected(builder: AnalyticsEvent.Builder) {
        eventSink.dispatch(builder, AnalyticsProvider.MiveVik)
    }
}
