/*
 * Supplies Koin with a fresh MapKitInitializer on each invocation, built without arguments and
 * ignoring scope and parameters.
 */
package app.di18

import gv.DefinitionParameters
import mapkit.MapKitInitializer
import org.koin.core.scope.Scope

object FragmentFactoryDefinition: Function2<Scope, DefinitionParameters, MapKitInitializer> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MapKitInitializer {
        return MapKitInitializer()
    }
}
