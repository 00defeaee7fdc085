package analytics.events

import analytics5.AnalyticsEvent
import app.contract.ActionListener
import app.contract.SelectionListener
import events.EventTarget

/**
 * Передаёт событие одному из двух получателей: [forwardEvent] или
 * [secondarySender]. Делегирует без изменения содержимого.
 */
class EventRouter(
    private val forwardEvent: SelectionListener,
    private val secondarySender: ActionListener,
) : EventTarget {

    /**
     * Selection events go only to forwardEvent and action events only to secondarySender; the
     * builder is passed on unchanged.
     */
    override fun onSelected(builder: AnalyticsEvent.Builder) {
        forwardEvent.onSelected(builder)
    }

    override fun onAction(builder: AnalyticsEvent.Builder) {
        secondarySender.onAction(builder)
    }
}
