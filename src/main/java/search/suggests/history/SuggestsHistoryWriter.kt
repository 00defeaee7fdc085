package search.suggests.history

import dao.CounterDao

class SuggestsHistoryWriter(
    private val dataStore: CounterDao
)
