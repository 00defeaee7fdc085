// Obfuscated name of Koin's KoinScopeComponent: a component with its own scope.
package av

import app.analytics.buffer.KoinScope

interface b_2 : a_2 {
    /** scope */
    fun b(): KoinScope
}
