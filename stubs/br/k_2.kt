// The used R8 name of kotlin.reflect.KProperty.
package br

typealias k_2<V> = kotlin.reflect.KProperty<V>
