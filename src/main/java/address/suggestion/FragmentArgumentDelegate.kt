/*
 * A property delegate that returns AddressSuggestionArgs from a bundle entry. The entry's key
 * comes from a class name and the property name. Nothing is cached, so every property read looks
 * the bundle up again.
 */
package address.suggestion

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.layout.ArgumentKeys
import arguments.throwMissingArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.AddressSuggestionArgs

// Reads the argument from a fragment's arguments or an activity's intent extras.
class FragmentArgumentDelegate : ReadOnlyProperty<Any?, AddressSuggestionArgs> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): AddressSuggestionArgs {
        // The key always uses AddressSuggestionBottomFragment's name, whatever object hosts the
        // property. The code that stores the args must build its key from that same class and the
        // same property name.
        val key = ArgumentKeys.key(
            AddressSuggestionBottomFragment::class.java.name,
            property.name
        )
        // Any host other than a Fragment or AppCompatActivity throws NotImplementedError.
        val bundle = when (thisRef) {
            is Fragment -> thisRef.arguments
            is AppCompatActivity -> thisRef.intent.extras
            else -> throw NotImplementedError("No implementation for type [${AddressSuggestionBottomFragment::class.java.canonicalName}].")
        }

        // A null bundle and a missing key both lead to throwMissingArgument. A stored value of
        // another type fails the cast with ClassCastException.
        return (bundle?.get(key) ?: throwMissingArgument(key)) as AddressSuggestionArgs
    }
}
