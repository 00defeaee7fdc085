/*
 * Backs a Long property with an argument bundle entry whose key is the fragment's class name
 * followed by the property name. Reading checks a fragment's arguments or an activity's intent
 * extras, throws NotImplementedError for any other owner, and calls throwMissingArgument when the
 * key is absent. Writing works only on a Fragment.
 */
package feedback

import android.os.Bundle
import android.os.Binder
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import arguments.throwMissingArgument
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LongArgumentDelegate : ReadWriteProperty<Any, Long> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): Long {
        // For reviewingOrderId the key is "feedback.FeedbackRequiredFragmentreviewingOrderId", the
        // same key setValue writes.
        val key = FeedbackRequiredFragment::class.java.name + property.name
        return when (thisRef) {
            is Fragment -> thisRef.arguments?.get(key)
            is AppCompatActivity -> thisRef.intent.extras?.get(key)
            else -> throw NotImplementedError(
                "No implementation for type [${FeedbackRequiredFragment::class.java.canonicalName}]."
            )
        }?.let {
            // A value of another type stored under this key, such as an Int, fails this cast with
            // ClassCastException.
            it as Long
        } ?: throwMissingArgument(key)
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Long
    ) {
        val key = FeedbackRequiredFragment::class.java.name + property.name
        // A non-Fragment owner fails this cast. If a fragment has no arguments, a new Bundle is
        // attached first so the value is kept.
        val bundle = (
            thisRef as Fragment
            ).arguments ?: Bundle().also { arguments ->
            thisRef.arguments = arguments
        }
        // The value is a boxed Long, so the Long branch handles it; reviewingOrderId = 42 stores
        // 42L through putLong.
        when (val argument: Any = value) {
            is String -> bundle.putString(key, argument)
            is Int -> bundle.putInt(key, argument)
            is Short -> bundle.putShort(key, argument)
            is Long -> bundle.putLong(key, argument)
            is Byte -> bundle.putByte(key, argument)
            is ByteArray -> bundle.putByteArray(key, argument)
            is Char -> bundle.putChar(key, argument)
            is CharArray -> bundle.putCharArray(key, argument)
            is CharSequence -> bundle.putCharSequence(key, argument)
            is Float -> bundle.putFloat(key, argument)
            is Bundle -> bundle.putBundle(key, argument)
            is Binder -> bundle.putBinder(key, argument)
            is Parcelable -> bundle.putParcelable(key, argument)
            is Serializable -> bundle.putSerializable(key, argument)
            else -> throw IllegalStateException(
                "Type [$argument] of property: [${property.name}] is not supported."
            )
        }
    }
}
