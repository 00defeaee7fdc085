/*
 * Names Koin definitions by a class, keyed on the name from classNameOf. Equality requires exactly
 * TypeQualifier, not a subclass, plus a matching name.
 */
package analytics.qualifier

import kotlin.reflect.KClass
import util2.classNameOf
import org.koin.core.qualifier.Qualifier

class TypeQualifier(val type: KClass<*>) : Qualifier {
    val typeName = type.classNameOf()

    override val value: String
        get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TypeQualifier::class.java) return false

        other as TypeQualifier

        if (typeName != other.typeName) return false

        return true
    }

    override fun hashCode(): Int {
        return typeName.hashCode()
    }

    /**
     * For a type name Foo, this produces q:'Foo'.
     */
    override fun toString(): String = buildString {
        append("q:'")
        append(typeName)
        append('\'')
    }
}
