package app.di18

import app.auth.bridge.CategoryActionListener
import app.auth.bridge.OnAuthResultListener
import app.auth.bridge.ProductIdAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairFactory : Function2<Scope, ParametersHolder, CategoryActionListener> {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryActionListener {
        // This one label (the screen's scope id) goes to both parts, the category action and the
        // product action.
        val (label: String) = params
        return CategoryActionListener(
            scope.get<OnAuthResultListener>(parameters = NameProvider(label)),
            scope.get<ProductIdAction>(parameters = TitleProvider(label)),
        )
    }
}
