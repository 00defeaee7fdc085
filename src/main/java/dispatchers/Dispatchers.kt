package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher the receivers launch their work on. */
fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main
