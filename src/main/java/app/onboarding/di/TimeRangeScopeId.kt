package app.onboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Parameters used to resolve the paging source of a vertical offer screen. */
internal class TimeRangeScopeId(
    private val startTime: Long,
    private val endTime: Long,
    private val enabled: Boolean
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // Order matters, because the paging source definition destructures these three values by
        // position.
        return parametersOf(startTime, endTime, enabled)
    }
}
