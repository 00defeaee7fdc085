/*
 * Snapshot of the loader screen, holding one request state that starts as Idle; Success carries
 * the URL to open and Failure carries the thrown cause.
 */
package cydato.loader

data class CydatoLoaderState(
    val requestState: RequestState = RequestState.Idle
) {
    sealed interface RequestState {
        object Idle: RequestState
        object Loading: RequestState
        object Banned: RequestState
        data class Success(val url: String): RequestState
        data class Failure(val cause: Throwable?): RequestState
    }
}
