// The tree's name for kotlin-reflect's ClassDescriptor.
package descriptors

typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
