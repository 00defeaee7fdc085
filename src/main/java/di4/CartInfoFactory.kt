/*
 * Builds a CharacteristicsRouter from a scope and its definition parameters. A String scope id is
 * read from the parameters. That id feeds the scope calls that produce the AppRouter, and it also
 * becomes the router's source.
 */
package di4

import app.characteristics.ui2.CharacteristicsRouter
import app.navigation3.AppRouter

object CartInfoFactory : (jv.d_2, gv.DefinitionParameters) -> CharacteristicsRouter {

    override fun invoke(
        scope: jv.d_2,
        params: gv.DefinitionParameters,
    ): CharacteristicsRouter {
        val scopeId: String = params.a(0, String::class)
        val appRouter: AppRouter = scope
            .c(scopeId)
            .a(null, AppRouter::class, null)
        return CharacteristicsRouter(
            router = appRouter,
            source = scopeId,
        )
    }
}
