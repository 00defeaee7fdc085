package dratanex

import kotlinx.coroutines.flow.Flow

interface DratanexBadgeSource {
    /**
     * DratanexBadgeStatusImpl emits the stored "dratanex.badge" flag, starting with its current value.
     */
    fun badgeStatusFlow(): Flow<Boolean>
}
