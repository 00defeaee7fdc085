package app.random

import java.util.Random

/**
 * Each thread's own Random, made on its first read.
 */
class ThreadLocalStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
