package search.suggests.history

import dao.CounterDao

class SuggestsHistoryReader(
    private val dataStore: CounterDao
)
