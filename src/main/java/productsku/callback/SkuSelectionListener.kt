package productsku.callback

interface SkuSelectionListener {
    /**
     * Both the chosen value and the full lists are passed in one call.
     */
    fun onSelect(famity: Int, title: String, value: String, values: List<String>, images: List<String>)
}
