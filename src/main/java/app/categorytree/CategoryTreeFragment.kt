/*
 * Shows a category tree whose rows and highlighted node come from CategoryTreeViewModel.
 * onScreenStart builds the adapter, attaches it to the list, wires the apply button and then
 * starts two collectors that push the view model's node list and selection into that adapter. The
 * scopeId and selectedCategory arguments live in the fragment arguments through
 * BundleArgumentDelegate. selectedCategory is read once, to create the view model. Apply takes the
 * latest selection from the replay cache, passes it to ApplyCategoryCoroutine, then closes the
 * screen through the router taken from the opener's Koin scope.
 */
package app.categorytree

import filter.category.CategoryAdapter
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.base2.BaseFragment
import arguments.createArguments
import uz.uzum.app.R
import bundle.BundleUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import category.CategoryTreeNode
import common.missingArgument
import kotlinx.coroutines.launch
import app.navigation3.AppRouter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.mivevik.feature.filter.category.impl.databinding.FragtmentCategoryTreeBinding
import util.Strings
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class CategoryTreeFragment : BaseFragment(
    layoutId = R.layout.fragment_category_tree,
    titleId = 0,
    analyticsScreenName = null,
    hasNotificationPermission = true,
) {

    /** The Koin scope of the screen that opened this one (its id comes from ScopeFragmentFactory): its router's. */
    private val scope: Scope get() = getKoin().getScope(scopeId)

    /**
     * Resolved on first use, which is inside the apply click, so the opener's scope is only looked
     * up once that button is pressed.
     */
    private val router: AppRouter by lazy { scope.get<AppRouter>() }

    /**
     * The stored selectedCategory is passed as the view model's constructor parameter, so it must
     * be in the arguments before the view model is first touched.
     */
    val viewModel: CategoryTreeViewModel by viewModel { parametersOf(selectedCategory) }

    /**
     * Read by the scope lookup, so it has to be stored before the router is first resolved.
     */
    var scopeId: String by BundleArgumentDelegate()

    /**
     * Seeds only the initial render; later selections live in the view model's selection flow, not
     * in this argument.
     */
    var selectedCategory: CategoryTreeNode by BundleArgumentDelegate()

    /**
     * Reading it before onScreenStart assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var categoryTreeAdapter: CategoryAdapter

    private val binding: FragtmentCategoryTreeBinding by viewBinding(FragtmentCategoryTreeBinding::bind)

    override fun onScreenStart() {
        // Must run before the collectors start, since they write to this lateinit adapter.
        // A category with children opens them and is selected; one without is selected.
        categoryTreeAdapter = CategoryAdapter({ launchUnsafe { OnParentClickCoroutine(viewModel, it)() } }, CategoryItemSelectListener(this))
        binding.list.adapter = categoryTreeAdapter
        // Apply makes the selected category the filters' pending one and goes back to them.
        binding.applyButton.setOnClickListener {
            launchUnsafe {
                // The selection flow replays one value, so firstOrNull is the most recent
                // selection; if none was ever emitted nothing is applied, but the screen still
                // exits.
                viewModel.selections.replayCache.firstOrNull()?.let { ApplyCategoryCoroutine(viewModel, it)() }
                router.exit()
            }
        }
        initObservers()
    }

    private fun initObservers() {
        launchUnsafe {
            // Each collect suspends forever, so both run as separate child coroutines; called one
            // after the other, the second would never start.
            launch { CategoryTreeCollector(this@CategoryTreeFragment).collect() }
            launch { CategorySelectionCollector(this@CategoryTreeFragment).collect() }
        }
    }

    // Reads the argument from the fragment arguments or the activity extras and writes it into the fragment arguments.
    private class BundleArgumentDelegate<T : Any> : ReadWriteProperty<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // Keys are built the same way in getValue and setValue, from the class name and the
            // property name, so a read finds exactly what a write stored.
            val key: String = Strings.concat(CategoryTreeFragment::class.java.name, property.name)

            // A missing key goes through missingArgument; a stored value of another type fails the
            // cast.
            return if (thisRef is Fragment) {
                (thisRef.arguments?.get(key) ?: missingArgument(key)) as T
            } else if (thisRef is AppCompatActivity) {
                val intent = thisRef.intent
                (intent.getExtras()?.get(key) ?: missingArgument(key)) as T
            } else {
                throw NotImplementedError("No implementation for type [" + CategoryTreeFragment::class.java.canonicalName + "].")
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val key: String = Strings.concat(CategoryTreeFragment::class.java.name, property.name)
            // Unlike getValue, writing only supports fragment owners; any other owner fails this
            // cast.
            val fragment = thisRef as Fragment
            val arguments: Bundle = fragment.arguments ?: createArguments(fragment)
            // Specific types are matched before CharSequence, so a String goes to putString;
            // anything unmatched, such as the CategoryTreeNode property, takes the Parcelable
            // branch and fails the cast if it is not Parcelable.
            when (value) {
                is String -> {
                    arguments.putString(key, value)
                }

                is Int -> {
                    arguments.putInt(key, value)
                }

                is Short -> {
                    arguments.putShort(key, value)
                }

                is Long -> {
                    arguments.putLong(key, value)
                }

                is Byte -> {
                    arguments.putByte(key, value)
                }

                is ByteArray -> {
                    arguments.putByteArray(key, value)
                }

                is Char -> {
                    arguments.putChar(key, value)
                }

                is CharArray -> {
                    arguments.putCharArray(key, value)
                }

                is CharSequence -> {
                    arguments.putCharSequence(key, value)
                }

                is Float -> {
                    arguments.putFloat(key, value)
                }

                is Bundle -> {
                    arguments.putBundle(key, value)
                }

                is Binder -> {
                    BundleUtils.putBinder(arguments, key, value)
                }

                else -> {
                    arguments.putParcelable(
                        key,
                        value as Parcelable?
                    )
                }
            }
        }
    }
}
