package app.verifycode

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a fragment's Parcelable arguments object in its arguments bundle under "ARGS", so it
 * survives recreation. Reading it before it is set throws.
 */
class ArgsProperty<F : Fragment, T : Parcelable> : ReadWriteProperty<F, T> {

    @Suppress("DEPRECATION")
    override fun getValue(thisRef: F, property: KProperty<*>): T =
        thisRef.requireArguments().getParcelable<T>("ARGS") ?: error("No screen arguments")

    override fun setValue(thisRef: F, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putParcelable("ARGS", value)
    }
}
