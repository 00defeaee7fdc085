/*
 * Registers two Koin entries for the card screen when CardModuleDefinition is applied to a Module:
 * CardViewModel built by CardViewModelDefinition, and ScreenModel built by
 * CardPresenterDefinition. Both use the same rootQualifier value and Kind.Factory.
 */
package app.cards.di

import app.ui.checkout.ScreenModel
import presentation.CardViewModel
import org.koin.core.module.Module
import org.koin.core.definition.Kind

object CardModule {
    /** Module registering the card view model and its presenter as factories. */
    val module: Module = a7.r_2.q(CardModuleDefinition)

    object CardModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            val rootQualifier = iv.b_2.e
            val kind = Kind.Factory
            am.a_2.f(
                cv.a_2(
                    rootQualifier,
                    CardViewModel::class,
                    null,
                    CardViewModelDefinition.definition,
                    kind,
                ),
                module,
            )
            // This entry is needed by the one above, because CardViewModelDefinition resolves
            // ScreenModel from the scope.
            am.a_2.f(
                cv.a_2(
                    rootQualifier,
                    ScreenModel::class,
                    null,
                    CardPresenterDefinition.definition,
                    kind,
                ),
                module,
            )
        }
    }
}
