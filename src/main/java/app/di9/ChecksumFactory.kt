/*
 * Creates a ChecksumInterceptor wired to the shared UserAgentProvider. The network module
 * registers it as a factory, so each lookup gets a new interceptor.
 */
package app.di9

import checksum.ChecksumInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.UserAgentProvider

internal object ChecksumFactory : (Scope, ParametersHolder) -> ChecksumInterceptor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChecksumInterceptor {
        val userAgentProvider = scope.get<UserAgentProvider>()
        return ChecksumInterceptor(userAgentProvider)
    }
}
