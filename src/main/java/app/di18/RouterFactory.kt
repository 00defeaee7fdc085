/*
 * Koin definition that builds a PushSender around the scope's Notifier, ignoring definition
 * parameters.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platform.Notifier
import push.PushSender

object RouterFactory : Function2<Scope, ParametersHolder, PushSender> {
    override fun invoke(scope: Scope, params: ParametersHolder): PushSender =
        PushSender(scope.get<Notifier>())
}
