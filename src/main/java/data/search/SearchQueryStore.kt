package data.search

import dao.CounterDao

/**
 * Saves the queries searched for into the text suggests history.
 */
class SearchQueryStore(
    val dao: CounterDao,
)
