/*
 * Gets the LocalDatabase from the scope and returns its cart DAO, typed only as Any.
 */
package di.factories2

import gv.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivevik.data.local.db.LocalDatabase

object DatabaseDaoDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any =
        p1.get<LocalDatabase>().cartDao()
}
