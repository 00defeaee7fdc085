/*
 * Decides whether a value can be kept in saved state: it accepts instances of a fixed set of
 * platform types and unwraps snapshot mutable states, checking their contents recursively.
 */
package savedstate

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.structuralEqualityPolicy
import java.io.Serializable

object BundleValues {
    /**
     * Matched with isInstance, so subclasses and implementers also count, such as any Serializable
     * collection.
     */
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
        if (value is SnapshotMutableState<*>) {
            return when {
                // Policies are compared by identity against the shared instances, so a separate
                // policy object is rejected even if it behaves the same.
                value.policy === neverEqualPolicy<Any?>() ||
                        value.policy === structuralEqualityPolicy<Any?>() ||
                        value.policy === referentialEqualityPolicy<Any?>() -> {
                    val v = value.value
                    // A null inside a state is accepted, but a bare null reaches the final check,
                    // where no isInstance matches and false is returned.
                    if (v == null) true else isSupportedValue(v)
                }

                else -> false
            }
        }
        return SUPPORTED_CLASSES.any { it.isInstance(value) }
    }

}
