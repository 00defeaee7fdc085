/*
 * Single-method callback that receives any result object delivered under its key.
 */
package app.navigation3

public fun interface ResultListener {
    public fun onResult(result: Any)
}
