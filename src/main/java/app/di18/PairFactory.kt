package app.di18

import bridge.CombinedActionListenerImpl
import bridge.ItemActionListener
import app.auth.bridge.SearchSuggestAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairFactory : Function2<Scope, ParametersHolder, CombinedActionListenerImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CombinedActionListenerImpl {
        // This one label goes to both parts; the item listener receives it as a name and the
        // search action as a title.
        val (label: String) = params
        return CombinedActionListenerImpl(
            scope.get<ItemActionListener>(parameters = NameProvider(label)),
            scope.get<SearchSuggestAction>(parameters = TitleProvider(label)),
        )
    }
}
