// The used R8 names of the kotlin-reflect members the type-alias predicates call: on UnwrappedType,
// T0 = getConstructor, and on its TypeConstructor u = getDeclarationDescriptor.
package at

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

fun UnwrappedType.T0(): TypeConstructor = constructor

fun TypeConstructor.u(): ClassifierDescriptor? = declarationDescriptor
