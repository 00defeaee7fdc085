package click

/** A tap on one item of a list, with the item's position there. */
fun interface ClickCallback<T> {
    fun onClick(item: T, position: Int)
}
