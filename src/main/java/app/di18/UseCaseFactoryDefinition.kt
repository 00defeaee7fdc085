/*
 * Koin definition producing a new StartupTask with no constructor arguments, ignoring both scope
 * and parameters.
 */
package app.di18

import gv.DefinitionParameters
import org.koin.core.scope.Scope
import tasks.StartupTask

object UseCaseFactoryDefinition: Function2<Scope, DefinitionParameters, StartupTask> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StartupTask {
        return StartupTask()
    }
}
