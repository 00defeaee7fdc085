package app.auth.bridge

import app.navigation3.AppRouter
import org.koin.core.qualifier.TypeQualifier

abstract class ScopedBase(val scopeId: String) : av.a_2 {

    // Router of the scope with this id; the scope is created if it does not exist yet
    val router: AppRouter
        get() {
            val koin = getKoin()
            val qualifier = TypeQualifier(ScreenRegistry::class)
            val scope = koin.a.a(scopeId) ?: zu.a_2.a(koin, scopeId, qualifier)
            return scope.a(null, AppRouter::class, null) as AppRouter
        }
}
