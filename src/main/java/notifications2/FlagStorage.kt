/*
 * Stores boolean flags by string key; hasFlag also accepts a null key.
 */
package notifications2

interface FlagStorage {

    fun hasFlag(key: String?): Boolean

    fun clear2()

    fun setFlag(key: String, value: Boolean)
}
