// The used R8 name of kotlin-reflect's TypeParameterDescriptor, with f_5 = getContainingDeclaration.
package kr

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

typealias w0_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

fun w0_2.f_5(): DeclarationDescriptor = containingDeclaration
