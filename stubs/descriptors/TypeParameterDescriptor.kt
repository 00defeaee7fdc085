// The tree's name for kotlin-reflect's TypeParameterDescriptor.
package descriptors

typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
