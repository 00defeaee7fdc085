package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.mivevik.data.local.db.LocalDatabase

object LocalDatabaseTokenDaoFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val entity = scope.get<LocalDatabase>()
        // Returns the database's third DAO, taken from the database held in the scope.
        return entity.selectionDao()
    }
}
