/*
 * Lazily supplies an Int and a Long, in that order, when Koin invokes it during resolution.
 */
package app.onboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class IdTimeKey(
    private val id: Int,
    private val timestamp: Long
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(id, timestamp)
    }
}
