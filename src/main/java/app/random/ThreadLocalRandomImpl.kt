/*
 * Supplies RandomBase with whatever Random implStorage.get() returns on each call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomImpl : RandomBase() {
  private val implStorage = ThreadLocalStorage()

  override fun getRandom(): Random = implStorage.get()
}
