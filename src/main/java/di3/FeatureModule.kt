/*
 * Builds a Koin module from ModuleDefinition that registers the leave-feedback screen's
 * dependencies under one shared qualifier. LeaveFeedbackViewModel is a factory, so each request
 * builds a new one through ViewModelDefinition. PostFeedbackUseCase and PageTypeMapper are
 * singletons built by ServiceDefinition and RepositoryDefinition. The view model's factory asks
 * the scope for both singletons, so they must stay registered for it to resolve.
 */
package di3

import fv.a
import fv.c
import app.analytics3.PageTypeMapper
import app.feedback.LeaveFeedbackViewModel
import feedback.PostFeedbackUseCase
import org.koin.core.module.Module
import org.koin.core.definition.Kind
import org.koin.core.qualifier.StringQualifier
import org.koin.core.instance.SingleInstanceFactory

internal object FeatureModule {

    internal val module: Module = a7.r_2.q(ModuleDefinition)

    internal object ModuleDefinition : Function1<Module, Unit> {

        override fun invoke(dependencyContainer: Module) {
            val rootQualifierFactory: StringQualifier = iv.b_2.e
            val viewModelDefinition = ViewModelDefinition

            am.a_2.f(
                cv.a_2(
                    rootQualifierFactory, LeaveFeedbackViewModel::class, null,
                    viewModelDefinition, Kind.Factory
                ),
                dependencyContainer
            )

            val factory = ServiceDefinition
            val kind = Kind.Singleton
            val postFeedbackInstance: SingleInstanceFactory<*> =
                a5.d_2.d(
                    cv.a_2(
                        rootQualifierFactory, PostFeedbackUseCase::class, null,
                        factory, kind
                    ),
                    dependencyContainer
                )
            // instances created at start are kept for eager creation
            val eagerInstances = dependencyContainer.c
            // Each singleton factory is added to the container's c collection only when a is true.
            // The view model factory is never added.
            if (dependencyContainer.a) {
                eagerInstances.add(postFeedbackInstance)
            }

            val repositoryDefinition = RepositoryDefinition
            val pageTypeMapperInstance: SingleInstanceFactory<*> =
                a5.d_2.d(
                    cv.a_2(
                        rootQualifierFactory, PageTypeMapper::class, null,
                        repositoryDefinition, kind
                    ),
                    dependencyContainer
                )
            val eagerInstances2 = dependencyContainer.c
            if (dependencyContainer.a) {
                eagerInstances2.add(pageTypeMapperInstance)
            }
        }
    }
}
