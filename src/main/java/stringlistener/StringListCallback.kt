/*
 * Receives a list of strings as a single result.
 */
package stringlistener

interface StringListCallback {
    fun onResult(list: List<String>)
}
