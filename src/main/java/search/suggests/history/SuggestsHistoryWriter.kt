/*
 * Holds a CounterDao, which the internal dataStore property exposes within the module.
 */
package search.suggests.history

import dao.CounterDao

class SuggestsHistoryWriter(
    internal val dataStore: CounterDao
)
