/*
 * Exposes stored data as a flow and updates it through a suspending transform.
 */
package datastore.migration

import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
