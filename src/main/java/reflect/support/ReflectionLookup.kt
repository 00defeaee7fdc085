/*
 * Maps Kotlin reflection objects to their Java reflection counterparts through the reflection
 * implementation classes, returning null when the callable is not backed by them or when the
 * member is of another kind.
 */
package reflect.support

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.computeJavaType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

/**
 * The caller's member is cast with as?, so a function backed by a Method yields null here, and
 * getMethod does the reverse for constructors.
 */
fun <T> getConstructor(g: KFunction<T>): Constructor<T>? = g.asKCallableImpl()?.caller?.member as? Constructor<T>
fun getBackingField(k: KProperty<*>): Field? = k.asKPropertyImpl()?.javaField
fun getGetter(k: KProperty<*>): Method? = getMethod(k.getter)
fun getMethod(g: KFunction<*>): Method? = g.asKCallableImpl()?.caller?.member as? Method

// Falls back to the type's own Java type, then to computing one without forcing wrapper types
fun getJavaType(o: KType): Type = (o as? KTypeImpl)?.javaType ?: when (o) {
    is KTypeBase -> o.javaType ?: o.computeJavaType(false)
    else -> o.computeJavaType(false)
}
