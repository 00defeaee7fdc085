package core

import kotlinx.coroutines.flow.Flow

/** Codes read from incoming SMS for the code screen; null when none came in time. */
interface CodeInputSource {
    fun observeSms(): Flow<String?>
}
