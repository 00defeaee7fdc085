/*
 * Creates the view model for the code-verification screen by combining two sources. Screen data
 * comes from the passed VerifyCodeArgs, which supplies the analytics event, launcher screen,
 * listener flag, phone and type. Five use cases and the code input source are resolved from the
 * Koin scope.
 */
package app.di.modules4

import analytics.mapping.SignInPageEvent
import app.navigation3.AppRouter
import app.verifycode.VerifyCodeFragment
import app.verifycode.VerifyCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика VerifyCodeViewModel: аргументы экрана и роутер берутся из параметров.
 *
 * Конструкторные зависимости подставляются из Koin-области через get.
 */
object ViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Parameters are read by position, so the caller must pass the screen args first and the
        // router second.
        val verifyCodeArgs = parameters.elementAt<VerifyCodeFragment.VerifyCodeArgs>(0, VerifyCodeFragment.VerifyCodeArgs::class)
        val appRouter = parameters.elementAt<AppRouter>(1, AppRouter::class)
        // The args' type is used twice: once to build the SignInPageEvent and once as the view
        // model's own type, so both always agree.
        return VerifyCodeViewModel(
            analytics = SignInPageEvent(verifyCodeArgs.type),
            launcherScreen = verifyCodeArgs.launcherScreen,
            hasSignInListener = verifyCodeArgs.hasDefaultResultListener,
            phone = verifyCodeArgs.phone,
            type = verifyCodeArgs.type,
            resendCodeUseCase = scope.get(),
            verifyCodeUseCase = scope.get(),
            syncUserUseCase = scope.get(),
            resendTimeoutUseCase = scope.get(),
            codeInputSource = scope.get(),
            confirmPhoneUseCase = scope.get(),
            router = appRouter,
        )
    }
}
