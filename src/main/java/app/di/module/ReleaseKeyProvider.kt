/*
 * Hides where the nordeVexKey string comes from; AppModule binds it to SecretsReleaseKeyProvider.
 */
package app.di.module

interface ReleaseKeyProvider {

    val nordeVexKey: String
}
