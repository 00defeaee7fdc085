/*
 * Names Koin definitions by a plain string. Equality and hashing depend only on that string, so
 * two separately created qualifiers with the same text select the same definition.
 */
package analytics.qualifier

import org.koin.core.qualifier.Qualifier

class StringQualifier : Qualifier {
    override val value: String

    constructor(value: String) {
        this.value = value
    }

    override fun toString(): String = "$value"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringQualifier) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()
}
