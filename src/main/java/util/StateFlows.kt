package util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of a state the screen observes. */
fun <T> MutableStateFlow<T>.toSharedFlow(): StateFlow<T> = asStateFlow()
