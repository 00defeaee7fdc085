/*
 * Callback contract that receives a numeric id and an optional name for an action.
 */
package app.auth.bridge

interface ActionListener {
    fun onAction(id: Long, name: String?)
}
