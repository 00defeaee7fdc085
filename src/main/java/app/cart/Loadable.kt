package app.cart

/**
 * A value that is loaded: its result, or a failure carrying nothing.
 */
sealed class Loadable<out T> {
    class Success<T>(val value: T) : Loadable<T>()

    class Failure<T> : Loadable<T>()
}
