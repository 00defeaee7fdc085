/*
 * Returns true when the declaration reached through T0().u() is a type alias or a type parameter
 * descriptor.
 */
package filters

import at.T0
import at.u
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

val TagOrTextPredicate : (UnwrappedType) -> Boolean = object : (UnwrappedType) -> Boolean {
    override fun invoke(p1: UnwrappedType): Boolean {
        // Either TypeAliasDescriptor or TypeParameterDescriptor is accepted, and a null u() is rejected.
        val declaration = p1.T0().u()
        // A null declaration would fail both is checks anyway.
        return declaration != null
                && (declaration is TypeAliasDescriptor || declaration is TypeParameterDescriptor)
    }
}
