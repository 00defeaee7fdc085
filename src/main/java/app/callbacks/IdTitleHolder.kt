package app.callbacks

interface IdTitleHolder {
    fun getId(): Long?
    fun getName(): String
    /**
     * Accepts null although getName declares a non-null String return.
     */
    fun setName(value:String?)
    fun setId(value:Long?)
}
