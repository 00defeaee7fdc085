package di3

import config.ServiceTag
import pv.b
import feedback.PostFeedbackUseCase

internal object ServiceDefinition : Function2<jv.d_2, gv.a_2, PostFeedbackUseCase> {

    override fun invoke(koinScope: jv.d_2, definitionParameters: gv.a_2): PostFeedbackUseCase {
        // Looks up pv.a0_2 qualified by the API adapter name, then asks it for
        // PostFeedbackUseCase.
        return koinScope.a<pv.a0_2>(
            null, pv.a0_2::class, at.d1_2.A(ServiceTag.ApiTag.instance.adapterName)
        ).b(PostFeedbackUseCase::class.java)
    }
}
