/*
 * Suspends the caller for 100 milliseconds and does nothing else.
 */
package app.viewmodels

import kotlinx.coroutines.delay

suspend fun MainViewModel.cartSize() {
        delay(100)
}
