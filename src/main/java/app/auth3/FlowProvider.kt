/*
 * Supplies a Flow of Boolean values each time it is invoked with call syntax.
 */
package app.auth3

import kotlinx.coroutines.flow.Flow

fun interface FlowProvider {
    operator fun invoke(): Flow<Boolean>
}
