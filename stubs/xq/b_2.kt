// Thin class under the used R8 name: kotlin.properties.ObservableProperty, whose afterChange hands on to b.
package xq

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class b_2<V>(initialValue: V) : ObservableProperty<V>(initialValue) {
    abstract fun b(oldValue: V, newValue: V, property: KProperty<*>)

    override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) = b(oldValue, newValue, property)
}
