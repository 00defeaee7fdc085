// AndroidX DataStore's default produceMigrations of preferencesDataStore under its obfuscated name: b is the
// tree's NoOpContextHandler.
package j4

import app.datastore2.NoOpContextHandler

object a_2 {
    @JvmField
    val b = NoOpContextHandler
}
