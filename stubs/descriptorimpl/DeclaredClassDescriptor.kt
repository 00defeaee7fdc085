// The tree's name for kotlin-reflect's ClassDescriptor of a declared class.
package descriptorimpl

typealias DeclaredClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
