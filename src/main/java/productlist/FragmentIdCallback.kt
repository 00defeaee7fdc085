/*
 * Passes an id to the parent fragment when it is a LongCallback.
 */
package productlist

class FragmentIdCallback(private val fragment: ProductListFragment) :
    Function1<Long, Unit> {
    override fun invoke(id: Long) {
        (fragment.parentFragment as? LongCallback?)?.onLong(id)
    }
}
