package app.auth3

import kotlinx.coroutines.flow.Flow

internal fun interface FlowProvider {
    operator fun invoke(): Flow<Boolean>
}
