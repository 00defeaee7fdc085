/*
 * A single-method source of the InitializedFlow that reports the stored initialization flag.
 */
package firebase.init

fun interface DataStoreProvider {
    operator fun invoke(): InitializedFlow
}
