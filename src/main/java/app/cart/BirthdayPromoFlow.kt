/*
 * Collecting wraps the collector in BirthdayPromoFilter and collects source through it, so each
 * collect call collects source anew and filtered lists keep source's order.
 */
package app.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import raffle.panel.RafflePanelModel

/**
 * A Flow of [List][RafflePanelModel] that emits only the birthday-event items of each
 * list emitted by [source].
 */
class BirthdayPromoFlow(
    private val source: Flow<List<RafflePanelModel>>,
) : Flow<List<RafflePanelModel>> {
    override suspend fun collect(collector: FlowCollector<List<RafflePanelModel>>) {
        source.collect(BirthdayPromoFilter(collector))
    }

    class BirthdayPromoFilter(
        private val downstream: FlowCollector<List<RafflePanelModel>>,
    ) : FlowCollector<List<RafflePanelModel>> {
        override suspend fun emit(value: List<RafflePanelModel>) {
            // A list without birthday items still emits, as an empty list.
            val filtered = value.filter { it.type == RafflePanelModel.RafflePanelType.UZUM_BIRTHDAY_EVENT }
            downstream.emit(filtered)
        }
    }
}
