package filters

import at.T0
import at.u
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kr.f_5

val CompressedTagPredicate: (UnwrappedType) -> Boolean = object : (UnwrappedType) -> Boolean {
    override fun invoke(p1: UnwrappedType): Boolean {
        // This is true only when u() is a TypeParameterDescriptor whose f_5() is a TypeAliasDescriptor.
        val declaration = p1.T0().u()
        return declaration != null &&
                declaration is TypeParameterDescriptor &&
                declaration.f_5() is TypeAliasDescriptor
    }
}
