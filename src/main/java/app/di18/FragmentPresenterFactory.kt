package app.di18

import androidx.fragment.app.FragmentActivity
import app.callbacks.BooleanCallback
import app.fragments.BackStackCommandHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FragmentPresenterFactory : Function2<Scope, ParametersHolder, BackStackCommandHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): BackStackCommandHandler {
        // The FragmentActivity must be passed as the first parameter when resolving; a missing or wrong type
        // fails. Only BooleanCallback comes from the scope.
        val (activity: FragmentActivity) = params
        return BackStackCommandHandler(
            activity = activity,
            isSignedCallback = scope.get<BooleanCallback>(),
        )
    }

}
