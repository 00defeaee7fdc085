package di.factories2

import gv.a_2
import org.koin.core.scope.Scope
import ru.mivevik.data.local.db.LocalDatabase

object DatabaseDaoDefinition : Function2<Scope, a_2, Any> {
    /**
     * The return type is Any, so the DAO's own type is not kept here.
     */
    override fun invoke(p1: Scope, p2: a_2): Any =
        p1.get<LocalDatabase>().cartDao()
}
