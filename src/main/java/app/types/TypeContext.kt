package app.types

import descriptors.TypeDescriptor
import typedata.TypeData
import typesystem.KotlinType

class TypeContext(
    val typeDescriptor: TypeDescriptor,
    receiverType: KotlinType,
    override val typeData: TypeData,
    typed: Typed?
) : ContextBase(receiverType, typed), TypedContext {
    override fun toString(): String {
        return "Cxt { $typeDescriptor }"
    }
}
