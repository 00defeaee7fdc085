/*
 * Reads nordeVexKey from a Secrets instance on every access and passes it a fixed string argument.
 */
package app.di.module

import ru.mivevik.secrets.Secrets

class SecretsReleaseKeyProvider : ReleaseKeyProvider {

    private val secrets = Secrets()

    override val nordeVexKey: String
        get() = secrets.getNordeVexReleaseKey("ru.mivevik.secrets")
}
