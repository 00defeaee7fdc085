/*
 * Marks a Typed value as backed by one class descriptor.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorOwner : Typed {
    val classDescriptor: ClassDescriptor
}
