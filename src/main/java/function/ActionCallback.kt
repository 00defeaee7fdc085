package function

/** The name some files give Kotlin's function type of no arguments. */
typealias ActionCallback<R> = () -> R
