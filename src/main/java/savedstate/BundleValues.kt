package savedstate

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import c1.t_2
import java.io.Serializable
import s0.r3_2
import s0.t1_2
import s0.t2_2

object BundleValues {
    private val SUPPORTED_CLASSES: Array<Class<*>> = arrayOf(
        Serializable::class.java,
        Parcelable::class.java,
        String::class.java,
        SparseArray::class.java,
        Binder::class.java,
        Size::class.java,
        SizeF::class.java
    )

    // A mutable state is supported only with one of the three known policies and a supported value.
    fun isSupportedValue(value: Any?): Boolean {
        // The policy is compared by identity. Any other policy is rejected, even when the held
        // value is supported.
        if (value is t_2<*>) {
            return when {
                value.a() === t1_2.a ||
                        value.a() === r3_2.a ||
                        value.a() === t2_2.a -> {
                    val v = value.value
                    // A null held value is accepted, and a nested state is checked recursively.
                    if (v == null) true else isSupportedValue(v)
                }

                else -> false
            }
        }
        // Instance checks accept subclasses. A null value fails here.
        return SUPPORTED_CLASSES.any { it.isInstance(value) }
    }

}
