/*
 * Creates a property delegate that holds a value only for its owner's lifecycle: it registers
 * itself as a lifecycle observer when created, and onDestroy clears the value and unregisters.
 */
package ru.mivevik.delegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any> LifecycleOwner.onDestroyNullable(): ReadWriteProperty<LifecycleOwner, T> =
	object : ReadWriteProperty<LifecycleOwner, T>, DefaultLifecycleObserver {
		private var value: T? = null

		init {
			this@onDestroyNullable.lifecycle.addObserver(this)
		}

		override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): T {
			// Throws NullPointerException if read before the first set or after onDestroy.
			return value!!
		}

		override fun setValue(thisRef: LifecycleOwner, property: KProperty<*>, value: T) {
			this.value = value
		}

		override fun onDestroy(owner: LifecycleOwner) {
			value = null
			this@onDestroyNullable.lifecycle.removeObserver(this)
		}
	}
