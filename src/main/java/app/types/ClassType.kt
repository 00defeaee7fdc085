/*
 * Wraps a class descriptor as a Typed value whose type is the descriptor's default type.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassType(classDescriptor: ClassDescriptor) : Typed, ClassDescriptorOwner {
    override val classDescriptor: ClassDescriptor = classDescriptor
    val descriptor: ClassDescriptor = classDescriptor

    override fun getType(): KotlinType = classDescriptor.defaultType

    /**
     * Equality and hashCode both rest on the descriptor alone, so wrappers of one descriptor are
     * interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
