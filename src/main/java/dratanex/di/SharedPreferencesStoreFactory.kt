package dratanex.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.DratanexPrefsHolder

internal object SharedPreferencesStoreFactory : (Scope, ParametersHolder) -> DratanexPrefsHolder {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): DratanexPrefsHolder {
        // Same lookup as PreferencesFactory (no qualifier, "dratanex" parameter), so both wrap what
        // that definition returns.
        val sharedPreferences = koinScope
            .get<SharedPreferences>(parameters = DratanexNameSupplier)

        return DratanexPrefsHolder(sharedPreferences)
    }
}
