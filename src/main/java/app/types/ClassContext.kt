package app.types

import descriptors.ClassDescriptor
import typedata.TypeData
import typesystem.KotlinType

class ClassContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val typeData: TypeData
) : ContextBase(receiverType, null), TypedContext {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
