/*
 * Returns a new ReleaseKeyProvider as the KeyProvider on every lookup; it does not use the scope
 * or the parameters.
 */
package app.di9

import config2.KeyProvider
import config2.ReleaseKeyProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceInfoFactory : (Scope, ParametersHolder) -> KeyProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder): KeyProvider =
        ReleaseKeyProvider()
}
