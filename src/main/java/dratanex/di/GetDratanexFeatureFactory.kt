package dratanex.di

import app.experiment.base.DependencyContainer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.uzum.feature.dratanex.domain.GetDratanexFeature

internal object GetDratanexFeatureFactory : (Scope, ParametersHolder) -> GetDratanexFeature {

    /**
     * Needs a DependencyContainer definition; a new GetDratanexFeature is built per lookup.
     */
    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): GetDratanexFeature =
        GetDratanexFeature(koinScope.get<DependencyContainer>())
}
