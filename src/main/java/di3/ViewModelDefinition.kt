/*
 * Koin factory for LeaveFeedbackViewModel that resolves four dependencies from the scope and takes
 * the account section from the caller's parameters.
 */
package di3

import app.account.section.AccountSection
import app.analytics3.PageTypeMapper
import app.feedback.LeaveFeedbackViewModel
import app.resources.ResourceStrings
import app.upload.UploadImageInteractor
import feedback.PostFeedbackUseCase

internal object ViewModelDefinition : Function2<jv.d_2, gv.DefinitionParameters, LeaveFeedbackViewModel> {

    override fun invoke(koinScope: jv.d_2, definitionParameters: gv.DefinitionParameters): LeaveFeedbackViewModel {
        // The caller must supply the AccountSection as the first definition parameter when
        // requesting the view model. It is passed last to the constructor.
        val (accountSection: AccountSection) = definitionParameters
        return LeaveFeedbackViewModel(
            koinScope.a(null, ResourceStrings::class, null),
            koinScope.a(null, PostFeedbackUseCase::class, null),
            koinScope.a(null, UploadImageInteractor::class, null),
            koinScope.a(null, PageTypeMapper::class, null),
            accountSection
        )
    }
}
