/*
 * Context built around a callable descriptor, with a receiver type, declaration descriptor and an
 * optional wrapped Typed value passed to the base.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeContext(
    val typeDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    override val typeData: DeclarationDescriptor,
    typed: Typed?
) : ContextBase(receiverType, typed), TypedContext {
    /**
     * Shows only the callable descriptor.
     */
    override fun toString(): String {
        return "Cxt { $typeDescriptor }"
    }
}
