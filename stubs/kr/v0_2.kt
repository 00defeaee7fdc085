// The used R8 name of kotlin-reflect's TypeAliasDescriptor.
package kr

typealias v0_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
