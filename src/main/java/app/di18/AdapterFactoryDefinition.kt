/*
 * Koin definition that builds a MediaSource, resolving its client from the scope by type;
 * definition parameters are ignored.
 */
package app.di18

import app.media.source.MediaSource
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object AdapterFactoryDefinition: Function2<Scope, DefinitionParameters, MediaSource> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): MediaSource {
        return MediaSource(
            client = p1.get()
        )
    }

}
