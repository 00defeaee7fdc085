/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom instead of one shared Random.
 */
package app.random2

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : RandomBase() {

    override fun getRandom(): Random = ThreadLocalRandom.current()
}
