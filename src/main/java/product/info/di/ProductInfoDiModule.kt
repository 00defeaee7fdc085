/*
 * Builds characteristics content through Koin. A ScopedContent request supplies args and
 * dependencies, resolves a CharacteristicsViewModel with them, and wraps it in
 * CharacteristicsContent.
 */
package product.info.di

import app.pelvoza.ScopedContent
import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import productinfo.ProductInfoApi
import characteristics.CharacteristicsViewModel
import characteristics.CharacteristicsContent

val productInfoModule =
    module {
        // The ProductInfoApi is requested with the product id as a parameter, so its definition
        // must accept that parameter.
        factory { (dependencies: CompositionViewModel.Dependencies, args: ScopedContent.Args) ->
            CharacteristicsViewModel(
                repository = get<ProductInfoApi> { parametersOf(args.productId) },
                dependencies = dependencies,
            )
        }
        factory<ScopedContent> { (args: ScopedContent.Args, dependencies: CompositionViewModel.Dependencies) ->
            val characteristicsViewModel: CharacteristicsViewModel = get { parametersOf(dependencies, args) }
            CharacteristicsContent(viewModel = characteristicsViewModel)
        }
    }
