/*
 * A terminal State that carries the exception which ended it.
 */
package datastore.migration

class FinalState<T>(val finalException: Throwable) : State<T>()
