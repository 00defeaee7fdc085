/*
 * Supplies the MetricaTokenSender that the module binds as TokenWriter. It is the one factory here
 * that hands the whole scope to at.d_2.l instead of requesting a class.
 */
package app.notification.di

import app.notifications.data.MetricaTokenSender
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope

internal object ConversationFactory : Function2<KoinScope, DefinitionParameters, MetricaTokenSender> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): MetricaTokenSender =
        MetricaTokenSender(at.d_2.l(scope))
}
