/*
 * Initializes Firebase with the scope's Context and returns the FirebaseApp, which is nullable
 * because initializeApp returns null when no Firebase options are found.
 */
package app.di18

import android.content.Context
import com.google.firebase.FirebaseApp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextHelper1 : Function2<Scope, ParametersHolder, FirebaseApp?> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = FirebaseApp.initializeApp(
        module.get<Context>(),
    )
}
