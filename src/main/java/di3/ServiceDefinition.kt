package di3

import config.ServiceTag
import feedback.PostFeedbackUseCase
import retrofit2.Retrofit

internal object ServiceDefinition : Function2<jv.d_2, gv.DefinitionParameters, PostFeedbackUseCase> {

    override fun invoke(koinScope: jv.d_2, definitionParameters: gv.DefinitionParameters): PostFeedbackUseCase {
        // Looks up the Retrofit qualified by the API adapter name, then asks it for
        // PostFeedbackUseCase.
        return koinScope.a<Retrofit>(
            null, Retrofit::class, at.d1_2.A(ServiceTag.ApiTag.instance.adapterName)
        ).create(PostFeedbackUseCase::class.java)
    }
}
