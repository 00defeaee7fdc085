// The used R8 names of kotlin-reflect's UnwrappedType and the members the type-alias predicates call on it:
// T0 = getConstructor, and on its TypeConstructor u = getDeclarationDescriptor.
package at

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

typealias w1_2 = kotlin.reflect.jvm.internal.impl.types.UnwrappedType

fun w1_2.T0(): TypeConstructor = constructor

fun TypeConstructor.u(): ClassifierDescriptor? = declarationDescriptor
