// Stand-in for the ViewBindingPropertyDelegate library's public part (by.kirich1409.viewbindingdelegate), which
// no registry here serves. Its internal part is in the tree (viewbinding.internal.ViewBindingCache); these
// delegates hand on to it: BIND calls the binding's static bind(View), INFLATE its static inflate(...).
package by.kirich1409.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import viewbinding.internal.ViewBindingCache

enum class CreateMethod { BIND, INFLATE }

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> bindView(viewBindingClass: Class<VB>, view: View): VB =
    ViewBindingCache.getBindMethod(viewBindingClass as Class<ViewBinding>).bind(view) as VB

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateView(viewBindingClass: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VB =
    ViewBindingCache.getInflateMethod(viewBindingClass as Class<ViewBinding>).inflate(inflater, parent, attach) as VB

/** A fragment's binding, made again when the fragment's view is another one than the binding was made for. */
class FragmentViewBindingProperty<F : Fragment, VB : ViewBinding>(private val create: (F) -> VB) : ReadOnlyProperty<F, VB> {
    private var binding: VB? = null
    private var view: View? = null

    override fun getValue(thisRef: F, property: KProperty<*>): VB {
        val current = thisRef.view
        val cached = binding
        if (cached != null && (view == null || view === current)) {
            if (view == null) view = current
            return cached
        }
        return create(thisRef).also { binding = it; view = current }
    }
}

fun <F : Fragment, VB : ViewBinding> Fragment.viewBinding(viewBindingClass: Class<VB>, createMethod: CreateMethod = CreateMethod.BIND): ReadOnlyProperty<F, VB> =
    FragmentViewBindingProperty { fragment: F ->
        when (createMethod) {
            CreateMethod.BIND -> bindView(viewBindingClass, fragment.requireView())
            CreateMethod.INFLATE -> inflateView(viewBindingClass, fragment.layoutInflater, null, false)
        }
    }

inline fun <reified VB : ViewBinding> Fragment.viewBinding(createMethod: CreateMethod = CreateMethod.BIND): ReadOnlyProperty<Fragment, VB> =
    viewBinding(VB::class.java, createMethod)

@JvmName("viewBindingFragment")
fun <F : Fragment, VB : ViewBinding> Fragment.viewBinding(viewBinder: (F) -> VB): ReadOnlyProperty<F, VB> =
    FragmentViewBindingProperty(viewBinder)

fun <F : Fragment, VB : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> VB, viewProvider: (F) -> View = Fragment::requireView): ReadOnlyProperty<F, VB> =
    FragmentViewBindingProperty { fragment: F -> vbFactory(viewProvider(fragment)) }

/** A view group's binding: INFLATE inflates the layout into the group, BIND binds the group itself. */
fun <VB : ViewBinding> ViewGroup.viewBinding(viewBindingClass: Class<VB>, createMethod: CreateMethod = CreateMethod.BIND): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) {
        when (createMethod) {
            CreateMethod.BIND -> bindView(viewBindingClass, this)
            CreateMethod.INFLATE -> inflateView(viewBindingClass, LayoutInflater.from(context), this, true)
        }
    }

inline fun <reified VB : ViewBinding> ViewGroup.viewBinding(createMethod: CreateMethod = CreateMethod.BIND): Lazy<VB> =
    viewBinding(VB::class.java, createMethod)

/** A view holder's binding of its item view. */
inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.viewBinding(): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) { bindView(VB::class.java, itemView) }
