package app.ui.callback

interface SelectionListener {
    /**
     * Reports a chosen item by its position together with its string value.
     */
    fun onItemSelected(position: Int, value: String)

}
