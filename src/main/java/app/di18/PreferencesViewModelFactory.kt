/*
 * Builds a PagedListViewModel for Koin. The single positional Int parameter becomes its sourceId,
 * preferences come from the shared LoggerSource, and the paging source factory is resolved by
 * type.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.viewmodels.PagedListViewModel
import storage.LoggerSource

object PreferencesViewModelFactory : Function2<Scope, ParametersHolder, PagedListViewModel> {
    override fun invoke(module: Scope, parameters: ParametersHolder) : PagedListViewModel {
        val (category: Int) = parameters

        return PagedListViewModel(
            sourceId = category,
            preferences = module.get<LoggerSource>().preferences(),
            pagingSourceFactory = module.get(),
        )
    }
}
