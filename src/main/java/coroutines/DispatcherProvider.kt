package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.r1_2

/**
 * Implementations decide which main and default values every caller receives.
 */
interface DispatcherProvider {

    val main: r1_2

    val default: CoroutineDispatcher

}
