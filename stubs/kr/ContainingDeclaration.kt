// The used R8 name of kotlin-reflect's TypeParameterDescriptor.getContainingDeclaration: f_5.
package kr

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

fun TypeParameterDescriptor.f_5(): DeclarationDescriptor = containingDeclaration
