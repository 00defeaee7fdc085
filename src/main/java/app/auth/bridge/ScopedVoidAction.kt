/*
 * Parameterless action that sends this scope's router back to its root screen.
 */
package app.auth.bridge

class ScopedVoidAction(scopeId: String) : ScopedBase(scopeId), VoidAction {

    override fun invoke() {
        router.backToRoot()
    }
}
