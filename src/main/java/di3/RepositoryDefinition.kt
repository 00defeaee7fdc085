/*
 * Koin definition that builds PageTypeMapper, passing the scope's unqualified EventTarget as its
 * tracker.
 */
package di3

import app.analytics3.PageTypeMapper
import events.EventTarget

internal object RepositoryDefinition : Function2<jv.d_2, gv.DefinitionParameters, PageTypeMapper> {

    override fun invoke(koinScope: jv.d_2, definitionParameters: gv.DefinitionParameters): PageTypeMapper {
        return PageTypeMapper(tracker = koinScope.a(null, EventTarget::class, null))
    }
}
