package app.notification.di

import app.notifications.data.MetricaTokenSender
import gv.a_2
import app.analytics.buffer.d_2

/**
 * Builds the TokenWriter binding; its only input comes from at.d_2.l(scope).
 */
internal object ConversationFactory : Function2<d_2, a_2, MetricaTokenSender> {
    override fun invoke(scope: d_2, parameters: a_2): MetricaTokenSender =
        MetricaTokenSender(at.d_2.l(scope))
}
