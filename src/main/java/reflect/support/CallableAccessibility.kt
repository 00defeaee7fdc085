/*
 * Sets or checks the Java accessible flag on the JVM members behind a Kotlin callable, using the
 * ReflectionLookup helpers to reach backing fields, getters, setters, methods and constructors. A
 * member that cannot be found is skipped when setting and counts as accessible when checking.
 */
package reflect.support

import er.e0_2
import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

/**
 * Elvis binds tighter than &&, so each missing member reads as true, and only a found member that
 * is not accessible makes the result false.
 */
fun isAccessible(c: e0_2) = with(c) {
    when (c) {
        is KMutableProperty<*> -> getBackingField(c)?.isAccessible ?: true && getGetter(c)?.isAccessible ?: true && getMethod(c.setter)?.isAccessible ?: true
        else -> getBackingField(c)?.isAccessible ?: true && getGetter(c)?.isAccessible ?: true
    }
}

fun makeAccessible(c: KCallable<*>) {
    // KMutableProperty has to be tested before KProperty, and the accessor types before KFunction,
    // because each later type is a supertype that would otherwise catch them first.
    when (c) {
        is KMutableProperty<*> -> {
            getBackingField(c)?.isAccessible = true
            getGetter(c)?.isAccessible = true
            getMethod(c.setter)?.isAccessible = true
        }
        is KProperty<*> -> {
            getBackingField(c)?.isAccessible = true
            getGetter(c)?.isAccessible = true
        }
        is KProperty.Getter<*> -> {
            getBackingField(c.property)?.isAccessible = true
            getMethod(c)?.isAccessible = true
        }
        is KMutableProperty.Setter<*> -> {
            getBackingField(c.property)?.isAccessible = true
            getMethod(c)?.isAccessible = true
        }
        is KFunction<*> -> {
            getMethod(c)?.isAccessible = true
            (c.asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible = true
            getConstructor(c)?.isAccessible = true
        }
        else -> throw UnsupportedOperationException("Unknown callable: $c (${c::class.java})")
    }
}
