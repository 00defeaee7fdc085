/*
 * Suspending action contract; the shown implementation writes true under the first-time key.
 */
package firebase.init

interface SetFirebaseInitialized {
    suspend operator fun invoke()
}
