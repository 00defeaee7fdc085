/*
 * Builds a MergeCartImpl for Koin, resolving both constructor arguments from the scope by their
 * parameter types.
 */
package di.factories2

import app.cart7.MergeCartImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object CatalogRepositoryDefinition : Function2<Scope, DefinitionParameters, MergeCartImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MergeCartImpl =
        MergeCartImpl(
            p1.get(),
            p1.get()
        )
}
