package app.di.factory

import app.analytics.buffer.KoinScope
import app.screen.viewmodel.CompositionViewModel
import com.telsatro.keanalytics.data_classes.ProductListType
import di.parameters.DefinitionParameters
import searchbar.SearchInteractor
import spellchecker.SpellcheckerView

object SearchInteractorFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        // The list's Params at index 0 and Dependencies at index 1; the results header is the
        // spellchecker block of the same screen scope and list type.
        val args = params.get<SearchInteractor.Params>(index = 0, clazz = SearchInteractor.Params::class)
        val dependency = params.get<CompositionViewModel.Dependencies>(index = 1, clazz = CompositionViewModel.Dependencies::class)
        val config = SpellcheckerView.Args(args.scopeId, ProductListType.toV1(args.productListType))
        return scope.get(parameters = DependencyHolder(config, dependency), qualifier = null, clazz = SpellcheckerView::class)
    }
}
