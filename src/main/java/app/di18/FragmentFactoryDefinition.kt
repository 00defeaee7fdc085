package app.di18

import gv.a_2
import mapkit.MapKitInitializer
import org.koin.core.scope.Scope

object FragmentFactoryDefinition: Function2<Scope, a_2, MapKitInitializer> {
    /**
     * Builds a new instance on each call and takes nothing from the scope.
     */
    override fun invoke(p1: Scope, p2: a_2): MapKitInitializer {
        return MapKitInitializer()
    }
}
