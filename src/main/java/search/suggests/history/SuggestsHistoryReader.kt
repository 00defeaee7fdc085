/*
 * Holds a CounterDao, which the internal dataStore property exposes within the module.
 */
package search.suggests.history

import dao.CounterDao

class SuggestsHistoryReader(
    internal val dataStore: CounterDao
)
