// FirebaseApp under the used name: initialize makes the default app from the app's resources through the served
// firebase-common; getInstance().get(type) is FirebaseApp's component lookup. The components the code asks for
// are not served (Remote Config) and nothing registers components with the served FirebaseApp here, so the lookup
// answers with their stand-ins.
package firebase.core

import android.content.Context
import com.google.firebase.FirebaseApp
import firebase.settings.Settings
import firebase.settings.SettingsBuilder

object FirebaseApps {

    private val components: Map<Class<*>, Any> = mapOf(Settings::class.java to SettingsBuilder())

    fun initialize(context: Context): FirebaseApp? =
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context) else FirebaseApp.getInstance()

    fun getInstance(): FirebaseApps = this

    fun <T> get(type: Class<T>): T =
        type.cast(components[type] ?: throw IllegalArgumentException("No Firebase component of type $type"))
}
