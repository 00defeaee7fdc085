/*
 * Creates a UserStore from the String passed as the first call-site parameter, handed over as its
 * userRepository argument.
 */
package app.di18

import bridge.UserStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TokenFactory : Function2<Scope, ParametersHolder, UserStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserStore {
        val (userRepository: String) = params
        return UserStore(
            userRepository = userRepository,
        )
    }

}
