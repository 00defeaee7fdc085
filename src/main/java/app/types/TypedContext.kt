package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * A Typed value that also carries its DeclarationDescriptor.
 */
interface TypedContext : Typed {
    val typeData: DeclarationDescriptor
}
