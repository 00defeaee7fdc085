// The tree's name for kotlin-reflect's CallableDescriptor (the callable an extension receiver belongs to).
package descriptors

typealias TypeDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
