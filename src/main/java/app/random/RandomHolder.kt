/*
 * Random source whose shared DEFAULT instance forwards every call to an implementation chosen
 * once, when the companion is initialized.
 */
package app.random

import java.io.Serializable

abstract class RandomHolder {
  class SerializedRandom : RandomHolder(), Serializable {

    object SerializedRandomHolder : Serializable {
      private fun readResolve(): Any = DEFAULT
      private const val serialVersionUID: Long = 0
    }

    /**
     * On serialization the instance is replaced by SerializedRandomHolder, whose readResolve
     * returns DEFAULT, so every deserialized copy becomes the shared DEFAULT.
     */
    private fun writeReplace(): Any = SerializedRandomHolder

    override fun nextInt(bound: Int): Int = IMPL.nextInt(bound)

    fun nextInt(): Int = IMPL.nextInt()
  }

  abstract fun nextInt(bound: Int): Int

  companion object {
    val DEFAULT: SerializedRandom = SerializedRandom()
    // A thread-local fallback is used only when a version below 34 is reported
    private val IMPL: RandomBase =
      if (qq.a_2.a_3.a != null && qq.a_2.a_3.a!! < 34) {
        ThreadLocalRandomImpl()
      } else {
        app.random2.RandomProvider()
      }
  }
}
