/*
 * Koin definition that builds a SnapshotMetadata around the TimerSource resolved from the scope,
 * ignoring any definition parameters.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import snapshot.SnapshotMetadata
import timer.TimerSource

object AdapterFactory : Function2<Scope, ParametersHolder, SnapshotMetadata> {
    override fun invoke(scope: Scope, params: ParametersHolder): SnapshotMetadata =
        SnapshotMetadata(scope.get<TimerSource>())
}
