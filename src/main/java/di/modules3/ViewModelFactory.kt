/*
 * Definition lambda that builds a CategoryTreeViewModel. It takes the CategoryTreeNode passed as
 * the first parameter, a CategorySelector resolved under the "all" qualifier, and the
 * FiltersSharedRepository resolved with no qualifier.
 */
package di.modules3

import app.analytics.buffer.KoinScope
import app.categorytree.CategoryTreeViewModel
import app.filter.FiltersSharedRepository
import category.CategoryTreeNode
import parameters.DefinitionParameters
import qualifiers.Qualifiers
import selector.CategorySelector

val ViewModelFactory: KoinScope.(DefinitionParameters) -> Any = { (name: CategoryTreeNode) ->
    val allFiltersQualifier = Qualifiers.named("all")
    val categorySelector: CategorySelector = resolve(null, CategorySelector::class, allFiltersQualifier)
    val repository: FiltersSharedRepository = resolve(null, FiltersSharedRepository::class, null)
    CategoryTreeViewModel(name, categorySelector, repository)
}
