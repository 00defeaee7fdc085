/*
 * Returns the fragment's host activity; it throws if the fragment is detached or its host is
 * another activity type.
 */
package app.catalog

import com.caltetix.android.MainActivity

class MainActivityProvider(private val categoryFragment: CategoryFragment) : () -> MainActivity {
    override fun invoke(): MainActivity = categoryFragment.requireActivity() as MainActivity
}
