/*
 * Wraps class lookup, method lookup and method invocation so callers get null instead of
 * exceptions. Each call first asks CrashGuard whether this helper is reported and returns null at
 * once if so. Expected reflection failures yield null silently: a missing class or method, an
 * inaccessible method, or an exception thrown by the invoked method. Any other Throwable is passed
 * to CrashGuard.report and also yields null.
 */
package app.reflect

import app.crash.CrashGuard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionHelper {
    const val ZERO = 0

    fun forName(name: String?): Class<*>? {
        if (CrashGuard.isReported(ReflectionHelper::class.java)) return null
        return try {
            // A null name makes Class.forName throw NullPointerException, which is reported rather
            // than ignored.
            Class.forName(name)
        } catch (ignored: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashGuard.report(ReflectionHelper::class.java, t)
            null
        }
    }

    fun findDeclaredMethod(
        clazz: Class<*>,
        method: String,
        vararg args: Class<*>?
    ): Method? {
        if (CrashGuard.isReported(ReflectionHelper::class.java)) return null
        return try {
            try {
                // Finds methods declared on this class itself, including non-public ones but not
                // inherited ones; findMethod finds public and inherited ones.
                clazz.getDeclaredMethod(method, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.report(ReflectionHelper::class.java, t)
            null
        }
    }

    fun findMethod(
        clazz: Class<*>,
        method: String,
        vararg args: Class<*>?
    ): Method? {
        if (CrashGuard.isReported(ReflectionHelper::class.java)) return null
        return try {
            try {
                clazz.getMethod(method, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.report(ReflectionHelper::class.java, t)
            null
        }
    }

    fun invokeMethod(
        clazz: Class<*>,
        instance: Any?,
        method: Method,
        vararg args: Any?
    ): Any? {
        if (CrashGuard.isReported(ReflectionHelper::class.java)) return null
        return try {
            try {
                // A null instance is passed as-is for static calls; otherwise clazz.cast throws on
                // a mismatched instance and the outer catch reports it. Null comes back both on
                // failure and for void or null-returning methods.
                method.invoke(
                    if (instance == null) {
                        null
                    } else {
                        clazz.cast(instance)
                    }, *args
                )
            } catch (ignored: IllegalAccessException) {
                null
            } catch (ignored: InvocationTargetException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.report(ReflectionHelper::class.java, t)
            null
        }
    }
}
