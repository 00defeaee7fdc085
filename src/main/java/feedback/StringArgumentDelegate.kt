/*
 * Backs a String property with fragment arguments, so scopeId is stored under
 * "feedback.FeedbackRequiredFragmentscopeId". Reading also accepts an activity's intent extras,
 * throws for any other owner, and calls throwMissingArgument when the key is absent. Writing
 * requires a Fragment and creates its arguments bundle when none exists.
 */
package feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import arguments.throwMissingArgument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringArgumentDelegate : ReadWriteProperty<Any, String> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): String {
        val key = FeedbackRequiredFragment::class.java.name + property.name
        return when (thisRef) {
            is Fragment -> thisRef.arguments?.get(key)
            is AppCompatActivity -> thisRef.intent.extras?.get(key)
            else -> throw NotImplementedError(
                "No implementation for type [${FeedbackRequiredFragment::class.java.canonicalName}]."
            )
        }?.let {
            // A non-String value stored under this key fails this cast.
            it as String
        } ?: throwMissingArgument(key)
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: String
    ) {
        val bundle = (
            thisRef as Fragment
            ).arguments ?: Bundle().also { arguments ->
            thisRef.arguments = arguments
        }
        val key = FeedbackRequiredFragment::class.java.name + property.name
        bundle.putString(key, value)
    }
}
