package resolve.descriptors

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

/**
 * Accepts only members whose kind is DECLARATION and whose owner JavaToKotlinClassMap lists as mutable.
 */
class DeclarationFilter(context: JvmBuiltInsCustomizer) : (CallableMemberDescriptor) -> Boolean {

    private val context = context

    override fun invoke(member: CallableMemberDescriptor): Boolean {
        val isDeclaration = member.kind == CallableMemberDescriptor.Kind.DECLARATION
        if (!isDeclaration) return false
        // The cast throws if the owner is not a ClassDescriptor.
        val owner = member.containingDeclaration as ClassDescriptor
        return JavaToKotlinClassMap.INSTANCE.isMutable(DescriptorUtils.getFqName(owner))
    }

}
