package app.onboarding.di

import app.mainpage.paging.DorraNoPagingSource
import org.koin.core.scope.Scope

/** Resolves a new paging source from the scope each time it is invoked. */
internal class ScopedDataSourceProvider(
    private val scope: Scope,
    private val startTime: Long,
    private val endTime: Long,
    private val enabled: Boolean
) : () -> DorraNoPagingSource {
    /**
     * The paging source is a factory definition, so every call returns a fresh instance built from
     * the same time range.
     */
    override fun invoke(): DorraNoPagingSource {
        return scope.get<DorraNoPagingSource>(
            parameters = TimeRangeScopeId(startTime, endTime, enabled)
        )
    }
}
