/*
 * Pairs a class descriptor with a receiver type and declaration descriptor, building its base
 * context with no wrapped Typed value; toString puts the inherited type first.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val typeData: DeclarationDescriptor
) : ContextBase(receiverType, null), TypedContext {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
