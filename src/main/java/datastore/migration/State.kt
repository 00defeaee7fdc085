package datastore.migration

/**
 * A data store's state; FinalState is the last one, with the failure that ended it.
 */
sealed class State<T>
