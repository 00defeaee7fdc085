package nn

import com.squareup.moshi.JsonAdapter.Factory
import com.squareup.moshi.JsonClass
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * Finds the generated adapter of a @JsonClass(generateAdapter = true) class the way Moshi does, by the
 * name `<Class>JsonAdapter`, for the generated adapters that take the wrapped Moshi (nn.Moshi or nn.c0_2)
 * rather than Moshi's own. Moshi asks its factories in order, so this one is added before
 * Moshi's built-in lookup, which only knows constructors that take com.squareup.moshi.Moshi.
 */
class GeneratedJsonAdapterFactory : Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: com.squareup.moshi.Moshi): com.squareup.moshi.JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = com.squareup.moshi.Types.getRawType(type)
        if (rawType.getAnnotation(JsonClass::class.java)?.generateAdapter != true) return null
        val adapterClass = try {
            Class.forName(com.squareup.moshi.Types.generatedJsonAdapterName(rawType.name), true, rawType.classLoader)
        } catch (e: ClassNotFoundException) {
            // the tree lacks this class's generated adapter: moshi-kotlin's reflective one reads it the same way
            return com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory().create(type, annotations.toMutableSet(), moshi)
        }
        if (!q_2::class.java.isAssignableFrom(adapterClass)) return null
        val typeArgs: Array<Type> = (type as? java.lang.reflect.ParameterizedType)?.actualTypeArguments ?: emptyArray()
        for (constructor in adapterClass.declaredConstructors) {
            val params = constructor.parameterTypes
            val wrapped = params.firstOrNull()?.let { wrap(it, moshi) } ?: continue
            val args: Array<Any> = when (params.size) {
                1 -> arrayOf(wrapped)
                2 -> if (params[1] == Array<Type>::class.java) arrayOf(wrapped, typeArgs) else continue
                else -> continue
            }
            @Suppress("UNCHECKED_CAST")
            constructor as Constructor<Any>
            constructor.isAccessible = true
            return (constructor.newInstance(*args) as com.squareup.moshi.JsonAdapter<*>).nullSafe()
        }
        return null
    }

    private fun wrap(paramType: Class<*>, real: com.squareup.moshi.Moshi): Any? = when (paramType) {
        Moshi::class.java -> Moshi(real)
        c0_2::class.java -> c0_2(real)
        else -> null
    }
}
