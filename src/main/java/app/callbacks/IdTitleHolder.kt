/*
 * Read-write contract for a nullable Long id and a nullable String name.
 */
package app.callbacks

interface IdTitleHolder {
    fun getId(): Long?
    fun getName(): String?
    fun setName(value:String?)
    fun setId(value:Long?)
}
