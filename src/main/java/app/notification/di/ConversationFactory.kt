package app.notification.di

import app.notifications.data.MetricaTokenSender
import gv.a_2
import app.analytics.buffer.KoinScope

/**
 * Builds the TokenWriter binding; its only input comes from at.d_2.l(scope).
 */
internal object ConversationFactory : Function2<KoinScope, a_2, MetricaTokenSender> {
    override fun invoke(scope: KoinScope, parameters: a_2): MetricaTokenSender =
        MetricaTokenSender(at.d_2.l(scope))
}
