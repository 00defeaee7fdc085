package app.di18

import gv.a_2
import org.koin.core.scope.Scope
import tasks.StartupTask

object UseCaseFactoryDefinition: Function2<Scope, a_2, StartupTask> {
    /**
     * Builds a new instance on each call and takes nothing from the scope.
     */
    override fun invoke(p1: Scope, p2: a_2): StartupTask {
        return StartupTask()
    }
}
