package app.types

import descriptors.ClassDescriptor

/**
 * A Typed value that exposes the ClassDescriptor backing it.
 */
interface ClassDescriptorOwner : Typed {
    val classDescriptor: ClassDescriptor
}
