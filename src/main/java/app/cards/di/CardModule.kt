package app.cards.di

import app.ui.checkout.ScreenModel
import presentation.CardViewModel

object CardModule {
    /** Module registering the card view model and its presenter as factories. */
    val module: fv.a_2 = a7.r_2.q(CardModuleDefinition)

    object CardModuleDefinition : (fv.a_2) -> Unit {
        override fun invoke(module: fv.a_2) {
            // Both registrations share this qualifier and kind, and neither uses a named
            // qualifier.
            val rootQualifier = iv.b_2.e
            val kind = cv.c_2.Factory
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
            // The view model definition resolves ScreenModel from the scope, so this registration
            // must stay alongside it.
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
