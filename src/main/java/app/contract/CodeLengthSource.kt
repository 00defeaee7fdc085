package app.contract

/**
 * Functional interface that returns an integer code length, so a lambda can implement it.
 */
fun interface CodeLengthSource {
    fun getCodeLength(): Int
}
