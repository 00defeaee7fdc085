package productreviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import productreviews.data.ReviewsRepository

object ReviewsRepositoryFactory : (Scope, ParametersHolder) -> ReviewsRepository {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReviewsRepository {
        // Parameters are ignored; the event target is resolved from the calling scope.
        return ReviewsRepository(eventTarget = scope.get())
    }

}
